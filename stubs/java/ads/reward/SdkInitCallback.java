// Stand-in for ads.reward.SdkInitCallback (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.reward;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;

/**
 * Loads a Pangle rewarded ad once Pangle has initialised.
 */
public final class SdkInitCallback implements PAGSdk.PAGInitCallback {
    public final PangleRewardAdapter owner;

    public SdkInitCallback(PangleRewardAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void success() {
        PAGRewardedAd.loadAd(owner.posId, new PAGRewardedRequest(), owner.loadListener);
    }

    @Override
    public void fail(int code, String msg) {
        owner.onInitFailed(code + ", " + msg);
    }
}
