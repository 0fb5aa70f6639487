/*
 * Maps Pangle interstitial display events onto the adapter's callback: shown becomes onAdShow with
 * an AdInfo built from adData, dismissed becomes onAdClose and clicked becomes onAdClick. A show
 * failure goes to notifyFailure as "code, message".
 */
package ad.interstitial;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionCallback;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

public final class PagInteractionCallback extends PAGInterstitialAdInteractionCallback {
    public final PagInterstitialAdapter wrapper;

    public PagInteractionCallback(PagInterstitialAdapter unit) {
        wrapper = unit;
    }

    @Override
    public void onAdShowFailed(final PAGErrorModel errorModel) {
        // Every override calls the superclass method before forwarding, so the base class
        // behaviour still runs.
        super.onAdShowFailed(errorModel);
        wrapper.notifyFailure(errorModel.getErrorCode() + ", " + errorModel.getErrorMessage());
    }

    @Override
    public void onAdDismissed() {
        super.onAdDismissed();
        wrapper.callback.onAdClose();
    }

    @Override
    public void onAdShowed() {
        super.onAdShowed();
        wrapper.callback.onAdShow(adinfo.AdInfoFactory.create(null, wrapper.adData));
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        wrapper.callback.onAdClick();
    }
}
