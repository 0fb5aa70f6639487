/*
 * Turns Vungle rewarded ad events into holder callbacks. Click and reward pass straight through,
 * end is reported as close, and impression is reported as show. Load and play failures become
 * "code, message" errors, and leave-application and start events are only logged.
 */
package ads.reward;

import com.vungle.ads.BaseAd;
import com.vungle.ads.RewardedAdListener;
import com.vungle.ads.VungleError;
import com.yk.e.util.AdLog;

import ads.info.AdInfoFactory;

public final class VungleRewardListener implements RewardedAdListener {
    public final VungleAdHolder holder;

    public VungleRewardListener(VungleAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdClicked(BaseAd ad) {
        this.holder.callback.onAdClick();
    }

    @Override
    public final void onAdEnd(BaseAd ad) {
        // Close is signalled only from onAdEnd. No other event in this listener reports it.
        this.holder.callback.onAdClose();
    }

    @Override
    public final void onAdFailedToLoad(BaseAd ad, VungleError error) {
        this.holder.reportError(error.getCode() + ", " + error.getLocalizedMessage());
    }

    @Override
    public final void onAdFailedToPlay(BaseAd ad, VungleError error) {
        this.holder.reportError(error.getCode() + ", " + error.getLocalizedMessage());
    }

    @Override
    public final void onAdImpression(BaseAd ad) {
        this.holder.callback.onAdShow(AdInfoFactory.createAdInfo(null, this.holder.adInfo));
    }

    @Override
    public final void onAdLeftApplication(BaseAd ad) {
        AdLog.d("onAdLeftApplication");
    }

    @Override
    public final void onAdLoaded(BaseAd ad) {
        AdLog.d("onAdLoaded");
        // adLoaded records the load even when suppressCache keeps onAdVideoCache from reaching the
        // callback.
        this.holder.adLoaded = true;
        if (!this.holder.suppressCache) {
            this.holder.callback.onAdVideoCache();
        }

    }

    @Override
    public final void onAdRewarded(BaseAd ad) {
        // The reward is passed as an empty string, so no amount from the ad is forwarded.
        this.holder.callback.onReward("");
    }

    @Override
    public final void onAdStart(BaseAd ad) {
        AdLog.d("onAdStart");
    }
}
