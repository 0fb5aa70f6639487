// Stand-in for ad.mediation.BannerLifeListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.mediation;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAdView;

import ad.util.AdInfoFactory;

/**
 * Shows a loaded Facebook native banner of a material adapter and passes its events on.
 */
public final class BannerLifeListener implements NativeAdListener {
    public final NativeBannerAdapter owner;

    public BannerLifeListener(NativeBannerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        owner.adView = NativeBannerAdView.render(owner.activity, owner.bannerAd, NativeBannerAdView.Type.HEIGHT_100);
        owner.callback.onAdLoaded(owner.adView);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        owner.onError(adError.getErrorCode() + ", " + adError.getErrorMessage());
    }

    @Override
    public void onAdClicked(Ad ad) {
        owner.callback.onAdClick();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        owner.callback.onAdShow(AdInfoFactory.create(null, owner.sourceName));
    }
}
