/*
 * Relays AdMob load and lifecycle events to a GoogleNativeMaterialAd holder and its callback. A
 * successful load caches the holder's result and passes its view on. A failure is turned into a
 * "code, message" string for the holder's load-error path. Opening the ad closes it first when the
 * holder asks for close-after-click. Clicks and impressions are forwarded, and the impression
 * carries info built from the holder's ad info and source name.
 */
package ad.mediation;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ad.adapter.AdLoadResult;
import support.AdCacheUtil;
import support.AdInfoFactory;

public final class AdMobListener extends AdListener {
    public final GoogleNativeMaterialAd adHolder;

    public AdMobListener(final GoogleNativeMaterialAd adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        final AdLoadResult adLoadResult;
        // A successful load is acted on only when the holder already has a load result; if adView
        // is still null, nothing is cached and no callback fires.
        if ((adLoadResult = this.adHolder.adView) != null) {
            AdCacheUtil.cacheResult(adLoadResult.adView);
            this.adHolder.callback.onAdLoaded(this.adHolder.adView.adView);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // A code of 3 with the message "No fill" becomes "3, No fill".
        this.adHolder.onLoadError(loadAdError.getCode() + ", " + loadAdError.getMessage());
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        // The close happens on the holder before onAdClose goes to its callback.
        if (this.adHolder.closeAfterClick) {
            this.adHolder.closeAd();
            this.adHolder.callback.onAdClose();
        }
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public final void onAdSwipeGestureClicked() {
        super.onAdSwipeGestureClicked();
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        this.adHolder.callback.onAdClick();
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        this.adHolder.callback.onAdShow(AdInfoFactory.createInfo(this.adHolder.adInfo, this.adHolder.sourceName));
    }
}
