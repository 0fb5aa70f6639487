/*
 * Receives Bigo load results for a BigoNativeLoader reached through its BigoNativeLoadCallback. A
 * loaded ad is stored on the loader and given the loader's interaction listener. NativeAdLayout
 * then lays it out from request settings and size, the view is cached, and the view is handed to
 * the host callback. Errors reach the loader as code and message.
 */
package ad.bridge;

import common.AdCacheUtil;
import ads.cache.AdRequestParams;
import ad.adapter.NativeAdLayout;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.NativeAd;

public final class BigoNativeLoadListener implements AdLoadListener {
    public final BigoNativeLoadCallback owner;

    public BigoNativeLoadListener(BigoNativeLoadCallback owner) {
        this.owner = owner;
    }

    @Override // sg.bigo.ads.api.AdLoadListener
    public void onAdLoaded(Ad ad) {
        // The cast assumes the request was for a native ad, and any other Ad type would throw
        // ClassCastException.
        NativeAd nativeAd = (NativeAd) ad;
        BigoNativeLoader bigoNativeLoader = this.owner.bigoAdapter;
        bigoNativeLoader.nativeAd = nativeAd;
        nativeAd.setAdInteractionListener(bigoNativeLoader.adListener);
        BigoNativeLoadCallback bigoNativeLoadCallback = this.owner;
        BigoNativeLoader bigoNativeLoader2 = bigoNativeLoadCallback.bigoAdapter;
        // Fall back to defaults when no value is configured
        AdRequestParams adRequestParams = bigoNativeLoader2.requestParams;
        // With null params or adType 0 the value becomes 1056, and adType 7 stays 7.
        int i = adRequestParams != null ? adRequestParams.adType : 0;
        if (i == 0) {
            i = 1056;
        }
        AdRequestParams adRequestParams2 = bigoNativeLoader2.requestParams;
        int i2 = adRequestParams2 != null ? adRequestParams2.timeout : 0;
        // Timeout follows the same rule: missing params or 0 gives 465, and any other value is
        // kept.
        int i3 = i2 != 0 ? i2 : 465;
        NativeAdLayout nativeAdLayout = new NativeAdLayout(bigoNativeLoadCallback.activity, bigoNativeLoader2.nativeAd);
        nativeAdLayout.render(this.owner.activity, i, i3, this.owner.width, this.owner.height);
        // The view is cached before the host callback receives it.
        AdCacheUtil.cache(nativeAdLayout.adView);
        this.owner.callback.onAdLoaded(nativeAdLayout.adView);
    }

    @Override // sg.bigo.ads.api.AdLoadListener
    public void onError(AdError adError) {
        this.owner.bigoAdapter.onLoadFailed(adError.getCode() + ", " + adError.getMessage());
    }
}
