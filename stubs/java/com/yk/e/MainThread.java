// Stand-in helper of the com.yk.e stand-ins (the in-house ad SDK behind com.wangxiong.sdk): runs their answers on the main thread.
package com.yk.e;

import android.os.Handler;
import android.os.Looper;

final class MainThread {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
