package com.jalrilio.duanju.http.model

import android.util.Log
import com.jalrilio.duanju.BuildConfig

/**
 * Debug log of one line: the first argument is the prefix, the second the value (may be null).
 * Nothing is logged in a release build.
 */
object LogHelper {

    private const val TAG = "LogHelper"

    @JvmStatic
    fun log(tag: String, msg: String?) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, tag + msg)
        }
    }
}
