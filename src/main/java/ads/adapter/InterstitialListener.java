/*
 * Bridges Facebook interstitial events to the adapter's callback. Load, click and dismissal map to
 * onAdLoaded, onAdClick and onAdClose. An impression becomes onAdShow, with ad info built from the
 * ad and the adapter's adInfo. Errors go to notifyError as "code, message", and the displayed
 * event is ignored.
 */
package ads.adapter;

import ads.util.AdInfoFactory;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/** Forwards Facebook interstitial events to the adapter's callback. */
public final class InterstitialListener implements InterstitialAdListener {

    public final FacebookInterstitialAdapter holder;

    public InterstitialListener(FacebookInterstitialAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // no-op
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        holder.callback.onAdClose();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        holder.notifyError(adError.getErrorCode() + ", " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        holder.callback.onAdLoaded();
    }

    @Override
    public void onAdClicked(Ad ad) {
        holder.callback.onAdClick();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // The show is reported when the impression is logged, not when the interstitial is
        // displayed.
        holder.callback.onAdShow(AdInfoFactory.create(ad, holder.adInfo));
    }
}
