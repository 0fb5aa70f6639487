/*
 * Forwards PAG app-open interaction events to the owning AppOpenHolder2: clicks, dismissals and
 * shows go straight to its callback, while show failures go through its notifyFailure.
 */
package ads.adapter;

import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionCallback;

import adutil.AppInfoUtil;

public final class AppOpenCallback extends PAGAppOpenAdInteractionCallback {

    public final AppOpenHolder2 owner;

    public AppOpenCallback(AppOpenHolder2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        owner.callback.onAdClick();
    }

    @Override
    public final void onAdDismissed() {
        super.onAdDismissed();
        owner.callback.onAdClose();
    }

    @Override
    public final void onAdShowFailed(PAGErrorModel errorModel) {
        super.onAdShowFailed(errorModel);
        // The failure text is the code and message joined by a comma, e.g. code 40 with message
        // "m" gives "40, m".
        owner.notifyFailure(errorModel.getErrorCode() + ", " + errorModel.getErrorMessage());
    }

    @Override
    public final void onAdShowed() {
        super.onAdShowed();
        // No ad object is passed, only the owner's scenarioId.
        owner.callback.onAdShow(AppInfoUtil.buildAdInfo(null, owner.scenarioId));
    }
}
