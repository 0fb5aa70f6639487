/*
 * Wraps one NativeAdInstance built in the constructor from the activity, slot id and callback, and
 * forwards load, layout id, load timeout and expiry calls to it. Each forwarder checks the
 * instance first and logs a message instead of acting when it is absent.
 */
package com.yk.e.view;

import android.app.Activity;

import com.yk.e.callBack.MainCustomNativeAdCallBack;
import com.yk.e.util.AdLog;

import nativead.NativeAdInstance;

/**
 * 自定义原生
 */
public class MainCustomNativeLoader {

    /**
     * Public and final, so callers can reach the instance directly but can never replace it.
     */
    public final NativeAdInstance nativeAd;

    public MainCustomNativeLoader(Activity activity, String adSlotId, MainCustomNativeAdCallBack listener) {
        nativeAd = new NativeAdInstance(activity, adSlotId, listener);
    }

    public void loadAd() {
        if (nativeAd != null) {
            nativeAd.load();
        } else {
            AdLog.ad("自定义原生广告实例为空，请先进行实例化！！！");
        }
    }

    /**
     * 自定义原生：设置布局ID
     */
    public void setLayoutID(int layoutID) {
        if (nativeAd != null) {
            nativeAd.layoutId = layoutID;
        } else {
            AdLog.ad("自定义原生广告实例为空，请先进行实例化！！！");
        }
    }

    /**
     * 设置加载超时时间
     */
    public void setLoadTimeOut(int loadTimeOut) {
        if (nativeAd != null) {
            nativeAd.loadTimeOut = loadTimeOut;
        } else {
            AdLog.ad("自定义原生广告实例为空，请先进行实例化！！！");
        }
    }

    public boolean isExpired() {
        if (nativeAd != null) {
            return nativeAd.isExpired();
        }
        AdLog.ad("自定义原生广告实例为空，请先进行实例化！！！");
        return true;
    }
}
