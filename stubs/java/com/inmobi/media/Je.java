// Stand-in for com.inmobi.media.Je (an obfuscated internal of the InMobi ads SDK), not served by any registry.
package com.inmobi.media;

/**
 * The ad SDK is not rebuilt: these members do no ad work, and the ones that return a value
 * return nothing (null, or false for "touch consumed").
 */
public final class Je {
    public static Object a() {
        return null;
    }

    public static Object b() {
        return null;
    }

    public static Object c() {
        return null;
    }

    public static Object d() {
        return null;
    }

    public static Object e() {
        return null;
    }

    public static Object f() {
        return null;
    }

    public static Object g() {
        return null;
    }

    public static Object h() {
        return null;
    }

    public static Object i() {
        return null;
    }
}
