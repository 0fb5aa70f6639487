// Stand-in for com.inmobi.media.yc (an obfuscated internal of the InMobi ads SDK), not served by any registry.
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

/**
 * The ad SDK is not rebuilt: these members do no ad work, and the ones that return a value
 * return nothing (null, or false for "touch consumed").
 */
public final class yc {
    public static boolean a(View view, MotionEvent event) {
        return false;
    }
}
