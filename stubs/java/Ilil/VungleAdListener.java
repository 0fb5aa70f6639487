// Stand-in for Ilil.VungleAdListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package Ilil;

import com.vungle.ads.BaseAd;
import com.vungle.ads.NativeAdListener;
import com.vungle.ads.VungleError;

import ad.util.AdInfoFactory;

/**
 * Passes the events of a Vungle native banner to its adapter's callback.
 */
public final class VungleAdListener implements NativeAdListener {
    public final YkBannerAdapter adapter;

    public VungleAdListener(YkBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded(BaseAd ad) {
        if (!ad.canPlayAd()) {
            adapter.onLoadError("Vungle native ad can not play");
            return;
        }
        adapter.callback.onAdLoaded(null);
    }

    @Override
    public void onAdStart(BaseAd ad) {
    }

    @Override
    public void onAdImpression(BaseAd ad) {
        adapter.callback.onAdShow(AdInfoFactory.create(null, adapter.adSource));
    }

    @Override
    public void onAdEnd(BaseAd ad) {
    }

    @Override
    public void onAdClicked(BaseAd ad) {
        adapter.callback.onAdClick();
    }

    @Override
    public void onAdLeftApplication(BaseAd ad) {
    }

    @Override
    public void onAdFailedToLoad(BaseAd ad, VungleError error) {
        adapter.notifyLoadError(error.getCode() + ", " + error.getErrorMessage());
    }

    @Override
    public void onAdFailedToPlay(BaseAd ad, VungleError error) {
        adapter.notifyLoadError(error.getCode() + ", " + error.getErrorMessage());
    }
}
