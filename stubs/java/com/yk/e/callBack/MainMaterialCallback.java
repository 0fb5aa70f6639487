// Stand-in for com.yk.e.callBack.MainMaterialCallback (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.callBack;

import android.view.View;

import com.yk.e.object.AdInfo;

/**
 * Events of a material (pause) ad; onAdLoaded hands over the view to show.
 */
public interface MainMaterialCallback extends MainAdCallBack {
    void onAdLoaded(View view);

    void onAdShow(AdInfo info);

    void onAdClose();

    void onAdVideoStart();
}
