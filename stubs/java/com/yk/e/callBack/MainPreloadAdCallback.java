// Stand-in for com.yk.e.callBack.MainPreloadAdCallback (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.callBack;

/**
 * Tells how an ad preload (WxSDK.preloadRewardAd, preloadInterstitialAd) ended.
 */
public interface MainPreloadAdCallback {
    void onSucceeded();

    void onFailed();
}
