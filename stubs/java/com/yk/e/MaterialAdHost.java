// Stand-in for com.yk.e.MaterialAdHost (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.vungle.ads.InitializationListener;
import com.yk.e.inf.IComCallback;

/**
 * Initialises an ad network before an adapter loads from it. The networks here are stand-ins that
 * need no setup, so every initialisation succeeds, answering on the main thread.
 */
public final class MaterialAdHost {
    private MaterialAdHost() {
    }

    public static void init(Context context, IComCallback callback) {
        MainThread.post(callback::onSuccess);
    }

    public static void init(Context context, String appId, String placementId, IComCallback callback) {
        MainThread.post(callback::onSuccess);
    }

    public static void init(Context context, String appId, InitializationListener listener) {
        MainThread.post(listener::onSuccess);
    }

    public static void initSdk(Activity activity, String appId, IComCallback callback) {
        MainThread.post(callback::onSuccess);
    }

    public static void initSdk(Activity activity, String appId, String placementId, IComCallback callback) {
        MainThread.post(callback::onSuccess);
    }

    public static void initSdk(Context context, String appId, InitializationListener listener) {
        MainThread.post(listener::onSuccess);
    }

    public static void initWithPosId(Activity activity, String appId, String placementId, IComCallback callback) {
        MainThread.post(callback::onSuccess);
    }

    public static void initGoogleAds(Activity activity, IComCallback callback) {
        MainThread.post(callback::onSuccess);
    }

    public static void initPangle(Context context, PAGSdk.PAGInitCallback callback, String appId) {
        MainThread.post(callback::success);
    }

    public static void initVungle(Context context, String appId, InitializationListener listener) {
        MainThread.post(listener::onSuccess);
    }

    public static void initFacebook(Context context, IComCallback callback) {
        MainThread.post(callback::onSuccess);
    }

    public static void initWithAppId(Context context, String appId, InitializationListener listener) {
        MainThread.post(listener::onSuccess);
    }

    /** Initialises AdMob for a native load. */
    public static void loadNative(Activity activity, IComCallback callback) {
        MainThread.post(callback::onSuccess);
    }
}
