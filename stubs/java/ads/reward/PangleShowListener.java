// Stand-in for ads.reward.PangleShowListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.reward;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;

import ad.util.AdInfoFactory;

/**
 * Passes the events of a shown Pangle rewarded ad to its adapter's callback.
 */
public final class PangleShowListener extends PAGRewardedAdInteractionListener {
    public final PangleRewardAdapter owner;

    public PangleShowListener(PangleRewardAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowed() {
        owner.callback.onAdShow(AdInfoFactory.create(null, owner.adData));
    }

    @Override
    public void onAdClicked() {
        owner.callback.onAdClick();
    }

    @Override
    public void onUserEarnedReward() {
        owner.callback.onReward("");
    }

    @Override
    public void onAdDismissed() {
        owner.callback.onAdClose();
    }
}
