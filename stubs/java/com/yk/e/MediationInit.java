// Stand-in for com.yk.e.MediationInit (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e;

import android.app.Activity;

import com.yk.e.inf.IComCallback;

/**
 * Initialises an ad network for the interstitial adapters. The networks here are stand-ins that
 * need no setup, so every initialisation succeeds, answering on the main thread.
 */
public final class MediationInit {
    /** Set once Unity Ads has initialised (see UnityInitListenerWrapper). */
    public static boolean unityInitialized;

    private MediationInit() {
    }

    public static void initBigo(Activity activity, String appId, IComCallback callback) {
        MainThread.post(callback::onSuccess);
    }

    public static void initSecmtp(Activity activity, String appId, String appKey, IComCallback callback) {
        MainThread.post(callback::onSuccess);
    }
}
