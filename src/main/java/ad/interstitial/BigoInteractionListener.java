/*
 * Forwards Bigo interstitial interaction events to the owning adapter: clicks, closes and
 * impressions go to its callback, and errors become one "code, message" string passed to the
 * adapter's failure path.
 */
package ad.interstitial;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;

public final class BigoInteractionListener implements AdInteractionListener {
    public final BigoInterstitialAdapter owner;

    public BigoInteractionListener(BigoInterstitialAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
        owner.callback.onAdClick();
    }

    @Override
    public void onAdClosed() {
        owner.callback.onAdClose();
    }

    @Override
    public void onAdError(AdError adError) {
        // Joins code and message with a comma, so code 1001 with message "timeout" is reported as
        // "1001, timeout".
        owner.notifyFailure(adError.getCode() + ", " + adError.getMessage());
    }

    @Override
    public void onAdImpression() {
        owner.callback.onAdShow(adinfo.AdInfoFactory.create(null, owner.adData));
    }
}
