/*
 * Forwards Unity Ads show events for a UnityRewardAdapter. A show failure goes to fail with the
 * error and message, while start, click and completion go to the owner's callback.
 */
package ads.reward;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import ads.util.AdInfoFactory;

public final class UnityShowListener implements IUnityAdsShowListener {
    public final UnityRewardAdapter owner;

    public UnityShowListener(UnityRewardAdapter unityRewardAdapter) {
        this.owner = unityRewardAdapter;
    }

    @Override
    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
        owner.fail(" with error: [" + unityAdsShowError + "] " + s1);
    }

    @Override
    public void onUnityAdsShowStart(String s) {
        // Only the scenario is supplied here; the unit id argument is null, unlike the AdMob
        // listener.
        owner.callback.onAdShow(AdInfoFactory.create(null, owner.scenario));
    }

    @Override
    public void onUnityAdsShowClick(String s) {
        owner.callback.onAdClick();
    }

    @Override
    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        if (unityAdsShowCompletionState.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
        }
        // Reward, video complete and close are sent in that order for any completion state, since
        // the check above has an empty body.
        owner.callback.onReward("");
        owner.callback.onAdVideoComplete();
        owner.callback.onAdClose();
    }
}
