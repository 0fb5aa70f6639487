/*
 * Handles Bigo load results by reaching through the BigoAdHolder to its BigoInterstitialAdapter. A
 * loaded ad is stored on the adapter with the adapter's interaction listener attached, and then
 * the adapter's callback is told; errors go to the adapter's fail as "code, message".
 */
package ad.interstitial;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.InterstitialAd;

public final class BigoAdLoadListener implements AdLoadListener {

    public final BigoAdHolder owner;

    public BigoAdLoadListener(BigoAdHolder bigoAdHolder) {
        this.owner = bigoAdHolder;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // An Ad that is not a Bigo InterstitialAd throws ClassCastException here.
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        BigoInterstitialAdapter bigoInterstitialAdapter = this.owner.owner;
        bigoInterstitialAdapter.interstitialAd = interstitialAd;
        // The listener is attached before onAdLoaded is announced, so show events from this ad
        // reach the adapter.
        bigoInterstitialAdapter.interstitialAd.setAdInteractionListener(bigoInterstitialAdapter.listener);
        this.owner.owner.callback.onAdLoaded();
    }

    @Override
    public final void onError(AdError adError) {
        this.owner.owner.fail(adError.getCode() + ", " + adError.getMessage());
    }
}
