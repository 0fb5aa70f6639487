/*
 * Receives the result of a Pangle native request. A loaded ad goes to the adapter's helper with
 * type, timeout, display mode and layout, and an error goes to the adapter's load-error path.
 */
package Ilil;

import ads.cache.AdRequestParams;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;

public final class PangleNativeLoadListener implements PAGNativeAdLoadListener {

    public final PangleNativeAdapter adapter;

    public PangleNativeLoadListener(PangleNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdLoaded(PAGNativeAd pAGNativeAd) {
        AdRequestParams requestParams = adapter.requestParams;
        // Null params or a zero adType fall back to 1000; params with adType 3 keep 3.
        int adType = requestParams != null && requestParams.adType != 0
                ? requestParams.adType : 1000;

        AdRequestParams requestParams2 = adapter.requestParams;
        // The timeout uses the same fallback: null params or 0 give 570, and any other value is
        // kept.
        int timeout = requestParams2 != null && requestParams2.timeout != 0
                ? requestParams2.timeout : 570;

        // The listener is set on the helper before the ad is passed in, so its events reach the
        // adapter's listener.
        adapter.loader.eventListener = adapter.adListener;
        adapter.loader.loadNativeAd(pAGNativeAd, adType, timeout, adapter.displayMode, adapter.layoutType);
    }

    @Override // com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener
    public final void onError(int i, String str) {
        adapter.notifyLoadError(i + ", " + str);
    }
}
