// Stand-in for com.bytedance.sdk.openadsdk.api (helper of the stand-ins) (Pangle, com.pangle.global:pag-sdk), not served by any registry: the answer of every load.
package com.bytedance.sdk.openadsdk.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Reports "no fill" (code 20001) on the main thread.
 */
public final class NoFill {
    public static final int CODE = 20001;
    public static final String MESSAGE = "no ad";

    private NoFill() {
    }

    /** Runs the listener's error method on the main thread. */
    public static void post(Runnable reportError) {
        new Handler(Looper.getMainLooper()).post(reportError);
    }
}
