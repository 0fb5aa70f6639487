/*
 * Relays Vungle interstitial events to a VungleAdHolder. Load success sets the holder's adLoaded
 * flag and calls onAdLoaded unless suppressCallback is set. Impression, end and click map to
 * onAdShow, onAdClose and onAdClick. Start and left-application are only logged, and load and play
 * failures both report "code, message".
 */
package ad.interstitial;

import com.vungle.ads.BaseAd;
import com.vungle.ads.InterstitialAdListener;
import com.vungle.ads.VungleError;
import com.yk.e.util.AdLog;

public final class VungleInterstitialListener implements InterstitialAdListener {
    public final VungleAdHolder loader;

    public VungleInterstitialListener(VungleAdHolder loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded(BaseAd baseAd) {
        AdLog.d("onAdLoaded");
        // adLoaded is set before the suppress check, so a suppressed load still marks the ad as
        // ready while the callback hears nothing.
        loader.adLoaded = true;
        if (loader.suppressCallback) {
            return;
        }
        loader.callback.onAdLoaded();
    }

    @Override
    public void onAdStart(BaseAd baseAd) {
        AdLog.d("onAdStart");
    }

    @Override
    public void onAdImpression(BaseAd baseAd) {
        loader.callback.onAdShow(adinfo.AdInfoFactory.create(null, loader.adData));
    }

    @Override
    public void onAdEnd(BaseAd baseAd) {
        loader.callback.onAdClose();
    }

    @Override
    public void onAdClicked(BaseAd baseAd) {
        loader.callback.onAdClick();
    }

    @Override
    public void onAdLeftApplication(BaseAd baseAd) {
        AdLog.d("onAdLeftApplication");
    }

    @Override
    public void onAdFailedToLoad(BaseAd baseAd, VungleError vungleError) {
        loader.notifyFailure(vungleError.getCode() + ", " + vungleError.getLocalizedMessage());
    }

    @Override
    public void onAdFailedToPlay(BaseAd baseAd, VungleError vungleError) {
        loader.notifyFailure(vungleError.getCode() + ", " + vungleError.getLocalizedMessage());
    }
}
