/*
 * Handles a splash ad load result for the adapter reached through owner.owner. It stores the ad,
 * attaches the interaction listener, then signals loaded; errors go to notifyFailure as "code,
 * message".
 */
package ads.adapter;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.SplashAd;

public final class SplashLoadListener implements AdLoadListener {

    public final BigoSplashLoadCallback owner;

    public SplashLoadListener(BigoSplashLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // The cast assumes the loader returns a SplashAd; any other Ad type throws
        // ClassCastException.
        SplashAd splashAd = (SplashAd) ad;
        owner.owner.splashAd = splashAd;
        splashAd.setAdInteractionListener(owner.owner.interactionListener);
        owner.owner.callback.onAdLoaded();
    }

    @Override
    public final void onError(AdError error) {
        owner.owner.notifyFailure(error.getCode() + ", " + error.getMessage());
    }

}
