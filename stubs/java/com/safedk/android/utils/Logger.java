// Stand-in for com.safedk.android.utils.Logger (SafeDK, added to builds by AppLovin's ad-review plugin), not served by any registry.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    private static final String TAG = "SafeDK";

    private Logger() {
    }

    /** Logs message at debug level. */
    public static void d(String message) {
        Log.d(TAG, message);
    }
}
