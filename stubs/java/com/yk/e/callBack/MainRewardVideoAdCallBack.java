// Stand-in for com.yk.e.callBack.MainRewardVideoAdCallBack (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.callBack;

import com.yk.e.object.AdInfo;

/**
 * Events of a rewarded video ad; onAdVideoCache tells that the video is ready to show.
 */
public interface MainRewardVideoAdCallBack extends MainAdCallBack {
    void onAdVideoCache();

    void onAdShow(AdInfo info);

    void onAdClose();

    void onAdVideoComplete();

    void onReward(String reward);
}
