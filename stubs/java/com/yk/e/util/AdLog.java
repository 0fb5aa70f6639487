// Stand-in for com.yk.e.util.AdLog (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry: writes to android.util.Log.
package com.yk.e.util;

import android.util.Log;

/**
 * The ad layer's log; a message without a tag goes under "AdLog".
 */
public final class AdLog {
    private static final String TAG = "AdLog";

    private AdLog() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }

    /** A message for the app's developer about how the SDK is used. */
    public static void ad(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
