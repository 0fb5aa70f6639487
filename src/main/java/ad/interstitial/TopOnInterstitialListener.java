/*
 * Forwards interstitial events from the com.secmtp SDK to a SecmtpInterstitialAdapter. Load,
 * click, close and video start and end go directly to the adapter's callback. Load errors and
 * video errors both go through notifyFailure with the SDK's full error text.
 */
package ad.interstitial;

import com.secmtp.sdk.core.api.ATAdInfo;
import com.secmtp.sdk.core.api.AdError;
import com.secmtp.sdk.interstitial.api.ATInterstitialListener;
import com.yk.e.object.AdInfo;

public final class TopOnInterstitialListener implements ATInterstitialListener {
    public final SecmtpInterstitialAdapter loader;

    public TopOnInterstitialListener(SecmtpInterstitialAdapter loader) {
        this.loader = loader;
    }

    @Override
    public void onInterstitialAdLoaded() {
        loader.callback.onAdLoaded();
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        loader.notifyFailure(adError.getFullErrorInfo());
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
        loader.callback.onAdClick();
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
        // Stores the SDK's ATAdInfo on the adapter through recordAdInfo before notifying. The
        // callback gets a newly constructed AdInfo rather than one built from adData as in the
        // other listeners.
        loader.recordAdInfo(atAdInfo);
        loader.callback.onAdShow(new AdInfo());
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        loader.callback.onAdClose();
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
        loader.callback.onAdVideoStart();
    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
        loader.callback.onAdVideoComplete();
    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        // A playback error takes the same failure path as a load failure.
        loader.notifyFailure(adError.getFullErrorInfo());
    }
}
