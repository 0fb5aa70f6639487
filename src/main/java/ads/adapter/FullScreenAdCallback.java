/*
 * Relays Google full-screen content events for an app-open ad to the owning AppOpenSplashAd's
 * callback, and formats show failures as "code, message" for notifyError.
 */
package ads.adapter;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import adutil.AppInfoUtil;

public final class FullScreenAdCallback extends FullScreenContentCallback {

    public final AppOpenSplashAd owner;

    public FullScreenAdCallback(AppOpenSplashAd owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        owner.callback.onAdClick();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        owner.callback.onAdClose();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // E.g. code 1 with message "m" becomes "1, m".
        owner.notifyError(adError.getCode() + ", " + adError.getMessage());
    }

    /**
     * The show event is reported here on impression, with the owner's loadedAd.
     * onAdShowedFullScreenContent only calls super.
     */
    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        owner.callback.onAdShow(AppInfoUtil.buildAdInfo(owner.loadedAd, owner.scenarioId));
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}
