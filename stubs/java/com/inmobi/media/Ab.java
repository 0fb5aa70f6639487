// Stand-in for com.inmobi.media.Ab (an obfuscated internal of the InMobi ads SDK), not served by any registry.
package com.inmobi.media;

/**
 * The ad SDK is not rebuilt: these members do no ad work, and the ones that return a value
 * return nothing (null, or false for "touch consumed").
 */
public final class Ab {
    public static Object a() {
        return null;
    }
}
