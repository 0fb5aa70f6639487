// Stand-in for com.secmtp.sdk.nativead.api.NativeAd (TopOn/AnyThink SDK under a renamed root), not served by any registry.
package com.secmtp.sdk.nativead.api;

import android.view.View;

/**
 * A loaded native ad; the stand-in ATNative never loads one.
 */
public abstract class NativeAd {
    public abstract void setNativeEventListener(ATNativeEventListener listener);

    public abstract void setDislikeCallbackListener(ATNativeDislikeListener listener);

    public abstract ATNativeMaterial getAdMaterial();

    public abstract void renderAdContainer(ATNativeAdView container, View selfRenderView);

    public abstract void prepare(ATNativeAdView container, ATNativePrepareInfo info);

    public abstract void destory();
}
