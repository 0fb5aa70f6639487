/*
 * Receives the AdMob rewarded-ad load result for an AdmobRewardAd. On success it stores the ad on
 * the owner and calls onLoaded; on failure it calls onLoadError with the code and message.
 */
package ads.reward;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadListener extends RewardedAdLoadCallback {
    public final AdmobRewardAd owner;

    public RewardedLoadListener(AdmobRewardAd ownerIn) {
        super();
        this.owner = ownerIn;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        // The ad is stored before onLoaded runs, so the owner already holds it during that call.
        owner.ad = rewardedAd;
        owner.onLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        owner.onLoadError(loadAdError.getCode() + ", " + loadAdError.getMessage());
    }
}
