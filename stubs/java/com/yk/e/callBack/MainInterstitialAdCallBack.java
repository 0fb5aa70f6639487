// Stand-in for com.yk.e.callBack.MainInterstitialAdCallBack (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.callBack;

import com.yk.e.object.AdInfo;

/**
 * Events of an interstitial ad.
 */
public interface MainInterstitialAdCallBack extends MainAdCallBack {
    void onAdLoaded();

    void onAdShow(AdInfo info);

    void onAdClose();

    void onAdVideoStart();

    void onAdVideoComplete();
}
