/*
 * Turns Vungle native ad events into calls on a VungleNativeAdapter and its MainMaterialCallback.
 * A load counts as a success only when the ad can play; then a default config is stored on the
 * adapter and the callback is told, with no view. Load and play failures both go to onFailure as
 * three joined error strings. Impressions and clicks are forwarded, while start, end and leave-app
 * events are ignored.
 */
package ad.mediation;

import com.vungle.ads.BaseAd;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAdListener;
import com.vungle.ads.VungleError;
import com.yk.e.util.AdLog;

import ad.adapter.DefaultAdConfig;
import ads.cache.AdRequestParams;

import support.AdInfoFactory;

public final class VungleAdListener implements NativeAdListener {
    public final VungleNativeAdapter adHolder;

    public VungleAdListener(final VungleNativeAdapter adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public final void onAdLoaded(BaseAd baseAd) {
        // An ad that loaded but cannot play is reported as a load error with an empty message.
        if (!baseAd.canPlayAd()) {
            this.adHolder.onLoadError("");
            return;
        }
        try {
            final VungleNativeAdapter adHolder = this.adHolder;
            final AdRequestParams requestParams = adHolder.requestParams;
            final NativeAd nativeAd = (NativeAd) baseAd;
            adHolder.nativeAd = new DefaultAdConfig(0);
            // The callback gets null rather than a view, and the loaded NativeAd cast above is not
            // stored.
            adHolder.callback.onAdLoaded(null);
        } catch (Exception ex) {
            AdLog.e(ex.getMessage(), ex);
            // Any exception while storing the config or notifying the callback is logged and then
            // reported as a load error with an empty message.
            this.adHolder.onLoadError("");
        }
    }

    @Override
    public final void onAdImpression(BaseAd baseAd) {
        // The show info is built from null ad info and the adapter's source name.
        this.adHolder.callback.onAdShow(AdInfoFactory.createInfo(null, this.adHolder.sourceName));
    }

    @Override
    public final void onAdFailedToLoad(BaseAd baseAd, VungleError vungleError) {
        this.adHolder.onFailure(vungleError.getMessage() + ", " + vungleError.getErrorMessage() + ", " + vungleError.getLocalizedMessage());
    }

    @Override
    public final void onAdFailedToPlay(BaseAd baseAd, VungleError vungleError) {
        this.adHolder.onFailure(vungleError.getMessage() + ", " + vungleError.getErrorMessage() + ", " + vungleError.getLocalizedMessage());
    }

    @Override
    public final void onAdClicked(BaseAd baseAd) {
        // With closeAfterClick set, listeners see onAdClose before onAdClick, and no close is
        // called on the adapter itself.
        if (this.adHolder.closeAfterClick) {
            this.adHolder.callback.onAdClose();
        }
        this.adHolder.callback.onAdClick();
    }

    @Override
    public final void onAdLeftApplication(BaseAd baseAd) {
    }

    @Override
    public final void onAdStart(BaseAd baseAd) {
    }

    @Override
    public final void onAdEnd(BaseAd baseAd) {
    }
}
