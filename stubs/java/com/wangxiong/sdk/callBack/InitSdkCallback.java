// Stand-in for com.wangxiong.sdk.callBack.InitSdkCallback (an ad SDK no registry serves).
package com.wangxiong.sdk.callBack;

/**
 * Tells how WxSDK.initSdk ended.
 */
public interface InitSdkCallback {
    void onInitSuccess();

    void onInitFailed(int code, String msg);
}
