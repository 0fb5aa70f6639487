// Stand-in for com.inmobi.media.B1 (an obfuscated internal of the InMobi ads SDK), not served by any registry.
package com.inmobi.media;

import com.google.android.gms.appset.AppSetIdInfo;

/**
 * The ad SDK is not rebuilt: the app-set id callback does no ad work and returns nothing.
 */
public final class B1 {
    public static Object a(AppSetIdInfo info) {
        return null;
    }
}
