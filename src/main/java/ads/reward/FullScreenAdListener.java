/*
 * Relays AdMob full-screen events for a rewarded ad to the owning AdmobRewardAd. Dismissal,
 * impression and click go to the owner's callback, and a failure to show goes to the owner's fail
 * method.
 */
package ads.reward;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.util.AdInfoFactory;

public final class FullScreenAdListener extends FullScreenContentCallback {
    public final AdmobRewardAd owner;

    public FullScreenAdListener(AdmobRewardAd ownerIn) {
        super();
        this.owner = ownerIn;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        owner.callback.onAdClose();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // The code and message are joined as "code, message", for example "3, No fill", before
        // being passed to fail.
        owner.fail(adError.getCode() + ", " + adError.getMessage());
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        // The show is reported on impression, not on onAdShowedFullScreenContent, using the
        // owner's unit id and scenario.
        owner.callback.onAdShow(AdInfoFactory.create(owner.unitId, owner.scenario));
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        owner.callback.onAdClick();
    }
}
