// Stand-in for ad.bridge.VungleNativeAdListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.bridge;

import com.vungle.ads.BaseAd;
import com.vungle.ads.NativeAdListener;
import com.vungle.ads.VungleError;

import ad.util.AdInfoFactory;

/**
 * Passes the events of a Vungle native ad to its express loader's callback.
 */
public final class VungleNativeAdListener implements NativeAdListener {
    public final NativeBannerLoader loader;

    public VungleNativeAdListener(NativeBannerLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded(BaseAd ad) {
        if (!ad.canPlayAd()) {
            loader.reportError("Vungle native ad can not play");
            return;
        }
        loader.callback.onAdLoaded(null);
    }

    @Override
    public void onAdStart(BaseAd ad) {
    }

    @Override
    public void onAdImpression(BaseAd ad) {
        loader.callback.onAdShow(AdInfoFactory.create(null, loader.sourceName));
    }

    @Override
    public void onAdEnd(BaseAd ad) {
    }

    @Override
    public void onAdClicked(BaseAd ad) {
        loader.callback.onAdClick();
    }

    @Override
    public void onAdLeftApplication(BaseAd ad) {
    }

    @Override
    public void onAdFailedToLoad(BaseAd ad, VungleError error) {
        loader.reportError(error.getCode() + ", " + error.getErrorMessage());
    }

    @Override
    public void onAdFailedToPlay(BaseAd ad, VungleError error) {
        loader.reportError(error.getCode() + ", " + error.getErrorMessage());
    }
}
