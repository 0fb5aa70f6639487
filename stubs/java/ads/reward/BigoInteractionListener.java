// Stand-in for ads.reward.BigoInteractionListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.reward;

import ad.util.AdInfoFactory;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;

/**
 * Passes the events of a shown Bigo rewarded video to its adapter's callback; closing the video
 * earns the reward.
 */
public final class BigoInteractionListener implements AdInteractionListener {
    public final BigoRewardAdapter owner;

    public BigoInteractionListener(BigoRewardAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdImpression() {
        owner.callback.onAdShow(AdInfoFactory.create(null, owner.adData));
    }

    @Override
    public void onAdClicked() {
        owner.callback.onAdClick();
    }

    @Override
    public void onAdClosed() {
        owner.callback.onReward("");
        owner.callback.onAdClose();
    }

    @Override
    public void onAdError(AdError error) {
        owner.reportError(error.getCode() + ", " + error.getMessage());
    }
}
