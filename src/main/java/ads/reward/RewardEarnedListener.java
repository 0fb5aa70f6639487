/*
 * Forwards AdMob's user-earned-reward event to the owning ad's callback as onReward with an empty
 * string. The RewardItem's type and amount are not passed on.
 */
package ads.reward;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final AdmobRewardAd owner;

    public RewardEarnedListener(AdmobRewardAd ownerIn) {
        this.owner = ownerIn;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        owner.callback.onReward("");
    }
}
