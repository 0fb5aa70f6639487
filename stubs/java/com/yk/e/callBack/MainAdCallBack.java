// Stand-in for com.yk.e.callBack.MainAdCallBack (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.callBack;

/**
 * What every ad format's callback has in common: a click and a failure.
 */
public interface MainAdCallBack {
    void onAdClick();

    void onAdFail(int code, String msg);
}
