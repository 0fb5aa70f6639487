/*
 * Relays AdMob full-screen events to the callback held by GoogleAdHolder. Clicks and dismissals
 * map straight across, a show failure goes to the holder's fail as "code, message", and an
 * impression reports onAdShow with ad info built from the holder's placementId and scenario.
 */
package ad.interstitial;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ad.util.AdInfoFactory;

public final class FullScreenAdCallback extends FullScreenContentCallback {

    public final GoogleAdHolder owner;

    public FullScreenAdCallback(GoogleAdHolder googleAdHolder) {
        this.owner = googleAdHolder;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        this.owner.callback.onAdClick();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        this.owner.callback.onAdClose();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        this.owner.fail(adError.getCode() + ", " + adError.getMessage());
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        // The show is reported at impression time; onAdShowedFullScreenContent below only calls
        // super and reports nothing.
        this.owner.callback.onAdShow(AdInfoFactory.buildAdInfo(this.owner.placementId, this.owner.scenario));
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}
