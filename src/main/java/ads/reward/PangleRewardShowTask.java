/*
 * A Runnable that shows the adapter's PAGRewardedAd on the adapter's activity when it is run.
 */
package ads.reward;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;

public final class PangleRewardShowTask implements Runnable {
    public final PangleRewardAdapter holder;

    public PangleRewardShowTask(PangleRewardAdapter pangleRewardAdapter) {
        this.holder = pangleRewardAdapter;
    }

    @Override
    public final void run() {
        // A null ad is skipped silently, so running before an ad is set shows nothing.
        PAGRewardedAd rewardedAd = holder.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.show(holder.activity);
        }
    }
}
