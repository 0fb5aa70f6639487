/*
 * Relays Facebook Audience Network interstitial events to the FacebookAdLoader that created it.
 * Load, click and dismiss go straight to the loader's callback. Impressions carry an AdInfo built
 * from the loader's adData. Errors are flattened to a "code, message" string for the loader's
 * failure handling.
 */
package ad.interstitial;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final FacebookAdLoader owner;

    public FacebookInterstitialListener(FacebookAdLoader owner) {
        this.owner = owner;
    }

    /**
     * Display is not reported here; the show event comes from onLoggingImpression instead.
     */
    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        owner.callback.onAdClose();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        owner.notifyFailure(adError.getErrorCode() + ", " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        owner.callback.onAdLoaded();
    }

    @Override
    public void onAdClicked(Ad ad) {
        owner.callback.onAdClick();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        owner.callback.onAdShow(adinfo.AdInfoFactory.create(null, owner.adData));
    }
}
