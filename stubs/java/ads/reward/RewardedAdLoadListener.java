// Stand-in for ads.reward.RewardedAdLoadListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.reward;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;

/**
 * Keeps the loaded Pangle rewarded ad and tells the adapter's callback that it is ready.
 */
public final class RewardedAdLoadListener implements PAGRewardedAdLoadListener {
    public final PangleRewardAdapter owner;

    public RewardedAdLoadListener(PangleRewardAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(PAGRewardedAd ad) {
        owner.rewardedAd = ad;
        ad.setAdInteractionListener(owner.showListener);
        owner.callback.onAdVideoCache();
    }

    @Override
    public void onError(int code, String message) {
        owner.reportError(code + ", " + message);
    }
}
