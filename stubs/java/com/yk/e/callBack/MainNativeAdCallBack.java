// Stand-in for com.yk.e.callBack.MainNativeAdCallBack (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.callBack;

import android.view.View;

import com.yk.e.object.AdInfo;

/**
 * Events of a template (express) native ad; onAdLoaded hands over the rendered view.
 */
public interface MainNativeAdCallBack extends MainAdCallBack {
    void onAdLoaded(View view);

    void onAdShow(AdInfo info);

    void onAdClose();

    void onAdVideoStart();

    void onAdVideoComplete();
}
