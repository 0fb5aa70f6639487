/*
 * Handles a loaded Google native ad for a GoogleNativeLoader. It stores the ad and its load time
 * on loadCallback and attaches the paid-event listener. It then picks a template type and timeout,
 * wraps the ad in an AdLoadResult and starts its load with the loader's activity, display mode and
 * layout type.
 */
package Ilil;

import ad.adapter.AdLoadResult;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadedHandler
implements NativeAd.OnNativeAdLoadedListener {
    public final GoogleNativeLoader adapter;

    public NativeAdLoadedHandler(GoogleNativeLoader adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        this.adapter.loadCallback.nativeAd = nativeAd;
        this.adapter.loadCallback.loadTime = System.currentTimeMillis();
        this.adapter.loadCallback.nativeAd.setOnPaidEventListener(this.adapter.loadCallback.loadListener);
        // The defaults 1000 and 570 stay when requestParams is null or a field is 0. For example,
        // adType 0 with timeout 300 gives template 1000 and timeout 300.
        int templateType = 1000;
        int timeout = 570;
        if (this.adapter.loadCallback.requestParams != null) {
            if (this.adapter.loadCallback.requestParams.adType != 0) {
                templateType = this.adapter.loadCallback.requestParams.adType;
            }
            if (this.adapter.loadCallback.requestParams.timeout != 0) {
                timeout = this.adapter.loadCallback.requestParams.timeout;
            }
        }
        this.adapter.loadCallback.adWrapper = new AdLoadResult(this.adapter.activity, nativeAd);
        this.adapter.loadCallback.adWrapper.load(this.adapter.activity, templateType, timeout, this.adapter.loadCallback.displayMode, this.adapter.loadCallback.layoutType);
    }
}
