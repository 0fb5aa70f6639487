/*
 * Relays TopOn splash events to a SplashAdAdapter. Load errors and load timeouts go through the
 * owner's fail path. Loaded, shown, clicked and dismissed events go to the owner's callback.
 * Download-confirm and deeplink events are ignored.
 */
package ads.adapter;

import android.content.Context;

import com.secmtp.sdk.core.api.ATAdInfo;
import com.secmtp.sdk.core.api.ATNetworkConfirmInfo;
import com.secmtp.sdk.core.api.AdError;
import com.secmtp.sdk.splashad.api.ATSplashAdExtraInfo;
import com.secmtp.sdk.splashad.api.ATSplashExListener;
import com.yk.e.object.AdInfo;

public final class TopOnSplashListener implements ATSplashExListener {

    public final SplashAdAdapter owner;

    public TopOnSplashListener(SplashAdAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo aTAdInfo, ATNetworkConfirmInfo aTNetworkConfirmInfo) {
    }

    @Override
    public void onDeeplinkCallback(ATAdInfo aTAdInfo, boolean z) {
    }

    @Override
    public void onNoAdError(AdError aTAdError) {
        // Uses the SDK's full error description as the failure message.
        owner.fail(aTAdError.getFullErrorInfo());
    }

    @Override
    public void onAdLoaded(boolean z) {
        // The callback is used without a null check, so it must be assigned before the load
        // starts.
        owner.callback.onAdLoaded();
    }

    @Override
    public void onAdLoadTimeout() {
        owner.fail("TopOn AdLoadTimeout!");
    }

    @Override
    public void onAdShow(ATAdInfo aTAdInfo) {
        // The show is recorded with the SDK's ad info before the callback hears of it.
        owner.recordShow(aTAdInfo);
        // The callback receives a fresh, empty AdInfo rather than the SDK's data.
        owner.callback.onAdShow(new AdInfo());
    }

    @Override
    public void onAdClick(ATAdInfo aTAdInfo) {
        owner.callback.onAdClick();
    }

    @Override
    public void onAdDismiss(ATAdInfo aTAdInfo, ATSplashAdExtraInfo aTSplashAdExtraInfo) {
        owner.callback.onAdClose();
    }
}
