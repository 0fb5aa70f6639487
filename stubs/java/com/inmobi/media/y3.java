// Stand-in for com.inmobi.media.y3 (an obfuscated internal of the InMobi ads SDK), not served by any registry.
package com.inmobi.media;

/**
 * The ad SDK is not rebuilt: these members do no ad work, and the ones that return a value
 * return nothing (null, or false for "touch consumed").
 */
public final class y3 {
    public static Object a(I2 value) {
        return null;
    }

    public static Object b() {
        return null;
    }

    public static void a() {
    }
}
