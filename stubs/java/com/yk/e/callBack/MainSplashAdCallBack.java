// Stand-in for com.yk.e.callBack.MainSplashAdCallBack (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.callBack;

import com.yk.e.object.AdInfo;

/**
 * Events of a splash ad.
 */
public interface MainSplashAdCallBack extends MainAdCallBack {
    void onAdLoaded();

    void onAdShow(AdInfo info);

    void onAdClose();

    void onAdComplete();
}
