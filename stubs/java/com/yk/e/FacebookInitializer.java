// Stand-in for com.yk.e.FacebookInitializer (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e;

import android.content.Context;

import com.yk.e.inf.IComCallback;

/**
 * Initialises Facebook Audience Network. The network here is a stand-in that needs no setup, so
 * initialisation succeeds, answering on the main thread.
 */
public final class FacebookInitializer {
    private FacebookInitializer() {
    }

    public static void init(Context context, IComCallback callback) {
        MainThread.post(callback::onSuccess);
    }
}
