/*
 * Maps Google AdListener events onto GoogleNativeAdLoader's callback. Clicks and impressions pass
 * straight through. Load failures go to onLoadFailed as "code, message". A successful load is
 * reported with the adView held in owner.adHandler.
 */
package nativeads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ad.adapter.AdLoadResult;

import adcore.AdCacheUtil;
import adcore.AdInfoFactory;

public final class NativeAdListener2 extends AdListener {
    public final GoogleNativeAdLoader owner;

    public NativeAdListener2(GoogleNativeAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // owner.callback must already be set when a click arrives, or this throws.
        this.owner.callback.onAdClick();
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // For example, code 3 with message "No fill" becomes "3, No fill".
        this.owner.onLoadFailed(loadAdError.getCode() + ", " + loadAdError.getMessage());
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        GoogleNativeAdLoader loader = owner;
        // AdInfoFactory builds the reported info from the loader's adInfo and adSlot.
        loader.callback.onAdShow(AdInfoFactory.createAdInfo(loader.adInfo, loader.adSlot));
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        AdLoadResult result = owner.adHandler;
        // If adHandler is still null, the load event is ignored and the callback never hears of
        // it.
        if (result != null) {
            AdCacheUtil.prepareView(result.adView);
            GoogleNativeAdLoader loader = owner;
            loader.callback.onAdLoaded(loader.adHandler.adView);
        }
    }
}
