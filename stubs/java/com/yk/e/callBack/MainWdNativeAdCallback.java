// Stand-in for com.yk.e.callBack.MainWdNativeAdCallback (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.callBack;

import android.view.View;

import com.yk.e.object.AdInfo;

/**
 * Events of a small (Wd) native ad; onAdLoaded hands over the view to show.
 */
public interface MainWdNativeAdCallback extends MainAdCallBack {
    void onAdLoaded(View view);

    void onAdShow(AdInfo info);

    void onAdClose();
}
