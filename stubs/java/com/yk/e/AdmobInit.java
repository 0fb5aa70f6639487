// Stand-in for com.yk.e.AdmobInit (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e;

import android.app.Activity;

import com.yk.e.inf.IComCallback;

/**
 * Initialises AdMob. The network here is a stand-in that needs no setup, so initialisation
 * succeeds, answering on the main thread.
 */
public final class AdmobInit {
    private AdmobInit() {
    }

    public static void init(Activity activity, IComCallback callback) {
        MainThread.post(callback::onSuccess);
    }
}
