// Stand-in for com.yk.e.ChannelSdkInit (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.yk.e.inf.IComCallback;

/**
 * Initialises an ad network for the rewarded adapters. The networks here are stand-ins that need
 * no setup, so every initialisation succeeds, answering on the main thread.
 */
public final class ChannelSdkInit {
    /** Set once Unity Ads has initialised (see UnityInitListener). */
    public static boolean unityInitialized;

    private ChannelSdkInit() {
    }

    public static void initBigo(Activity activity, String appId, IComCallback callback) {
        MainThread.post(callback::onSuccess);
    }

    public static void initPangle(Context context, PAGSdk.PAGInitCallback callback, String appId) {
        MainThread.post(callback::success);
    }
}
