/*
 * Receives Pangle app open load results for AppOpenHolder2. A loaded ad is stored on the owner
 * before its callback is told; an error goes to notifyLoadError.
 */
package ads.adapter;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;

public final class PangleAppOpenLoadListener implements PAGAppOpenAdLoadListener {

    public final AppOpenHolder2 owner;

    public PangleAppOpenLoadListener(AppOpenHolder2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(PAGAppOpenAd ad) {
        // Stored first so the ad is already set when onAdLoaded runs.
        owner.pangleAd = ad;
        owner.callback.onAdLoaded();
    }

    @Override
    public void onError(int code, String message) {
        // For example, code 3 with "no fill" becomes "3, no fill".
        owner.notifyLoadError(code + ", " + message);
    }
}
