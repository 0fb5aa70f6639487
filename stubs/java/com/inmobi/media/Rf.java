// Stand-in for com.inmobi.media.Rf (an obfuscated internal of the InMobi ads SDK), not served by any registry.
package com.inmobi.media;

import java.lang.ref.WeakReference;

/**
 * The ad SDK is not rebuilt: these members do no ad work, and the ones that return a value
 * return nothing (null, or false for "touch consumed").
 */
public final class Rf {
    public static Object a(WeakReference reference) {
        return null;
    }
}
