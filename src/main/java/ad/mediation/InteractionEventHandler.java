/*
 * Forwards SDK interaction events from the native ad to the owner's callback, mapping clicks,
 * closes, impressions and errors.
 */
package ad.mediation;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;

import ad.util.AdInfoFactory;

public final class InteractionEventHandler implements AdInteractionListener {
    public final BigoNativeMaterialAd owner;

    public InteractionEventHandler(BigoNativeMaterialAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
        this.owner.callback.onAdClick();
        // When close-after-click is set, a click also closes the ad and reports a close right
        // after the click.
        if (this.owner.closeAfterClick) {
            this.owner.closeAd();
            this.owner.callback.onAdClose();
        }

    }

    @Override
    public void onAdClosed() {
        this.owner.callback.onAdClose();
    }

    @Override
    public void onAdImpression() {
        // An impression is reported as a show, with ad info built from the owner's ad data.
        this.owner.callback.onAdShow(AdInfoFactory.create(null, this.owner.adData));
    }

    @Override
    public void onAdError(AdError error) {
        this.owner.reportError(error.getCode() + ", " + error.getMessage());
    }
}
