/*
 * Receives AdMob interstitial load results for a GoogleAdHolder. A success stores the loaded ad on
 * the holder and then notifies it; a failure passes a "code, message" string to the holder's fail.
 */
package ad.interstitial;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdMobLoadCallback extends InterstitialAdLoadCallback {

    public final GoogleAdHolder owner;

    public AdMobLoadCallback(GoogleAdHolder googleAdHolder) {
        this.owner = googleAdHolder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        this.owner.fail(loadAdError.getCode() + ", " + loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        // The ad is stored before notifyLoaded so the holder already holds it when it reacts to
        // the notification.
        this.owner.interstitialAd = interstitialAd;
        this.owner.notifyLoaded();
    }
}
