/*
 * Handles events from a Google native ad for the owning adapter, passing click, impression, load
 * failure and load success to its banner callback. Apart from the failure handler, each method
 * calls the superclass first; close is only passed to the superclass.
 */
package Ilil;

import ad.adapter.AdLoadResult;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ad.util.AdCacheUtil;
import ad.util.AdInfoFactory;

public final class GoogleAdListener extends AdListener {

    public final GoogleNativeAdapter adapter;

    public GoogleAdListener(GoogleNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        super.onAdClicked();
        adapter.callback.onAdClick();
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        super.onAdClosed();
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError error) {
        // Code and message are joined as "code, message" before reaching the adapter.
        adapter.notifyLoadError(error.getCode() + ", " + error.getMessage());
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        super.onAdImpression();
        // Info is built from whatever the adapter's adInfo and ad source hold when the impression
        // fires.
        adapter.callback.onAdShow(AdInfoFactory.create(adapter.adInfo, adapter.adSource));
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        super.onAdLoaded();
        // Without a result from the native load there is no view, so this method sends no loaded
        // callback.
        AdLoadResult result = adapter.adWrapper;
        if (result != null) {
            // The view is cached before the callback receives it.
            AdCacheUtil.cacheAd(result.adView);
            adapter.callback.onAdLoaded(adapter.adWrapper.adView);
        }
    }
}
