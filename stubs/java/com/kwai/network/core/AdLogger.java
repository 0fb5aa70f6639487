// Stand-in for com.kwai.network.core.AdLogger (Kwai Network ads SDK), not served by any registry.
package com.kwai.network.core;

import android.util.Log;

/** The SDK's log, written to the Android log. */
public final class AdLogger {
    private static final String TAG = "KwaiAdSdk";

    private AdLogger() {}

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void printException(Throwable error) {
        Log.e(TAG, String.valueOf(error), error);
    }
}
