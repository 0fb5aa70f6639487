// Stand-in for com.yk.e.MainSDK (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e;

import android.app.Activity;

import ads.callback.LoadCallback;

/**
 * Asks the ad server which network serves a placement. There is no ad server behind this
 * stand-in: every request reports on the main thread that no ad is configured.
 */
public final class MainSDK {
    private static final int NO_AD = -1;
    private static MainSDK instance;

    private MainSDK() {
    }

    public static synchronized MainSDK getInstance() {
        if (instance == null) {
            instance = new MainSDK();
        }
        return instance;
    }

    public void reqSplashAd(Activity activity, int adType, String placement, String adUnitId, int count, LoadCallback callback) {
        noAd(adType, adUnitId, callback);
    }

    public void reqMrec(Activity activity, int adType, String placement, String adUnitId, LoadCallback callback) {
        noAd(adType, adUnitId, callback);
    }

    public void reqPauseInterstitialAd(Activity activity, int adType, String placement, String adUnitId, LoadCallback callback) {
        noAd(adType, adUnitId, callback);
    }

    private static void noAd(int adType, String adUnitId, LoadCallback callback) {
        MainThread.post(() -> callback.onFailure(NO_AD, "no ad for unit " + adUnitId + " (type " + adType + ")"));
    }
}
