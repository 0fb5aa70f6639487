// Stand-in for com.inmobi.media.Bc (an obfuscated internal of the InMobi ads SDK), not served by any registry.
package com.inmobi.media;

import android.os.Bundle;

/**
 * The ad SDK is not rebuilt: these members do no ad work, and the ones that return a value
 * return nothing (null, or false for "touch consumed").
 */
public final class Bc {
    public static Object a(Bundle bundle, String key) {
        return null;
    }

    public static Object b() {
        return null;
    }

    public static Object d() {
        return null;
    }
}
