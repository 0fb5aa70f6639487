// Stand-in for com.yk.e.callBack.MainThirdBannerCallBack (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.callBack;

/**
 * Events of a third-party banner; only the close is reported.
 */
public interface MainThirdBannerCallBack {
    void onAdClose();
}
