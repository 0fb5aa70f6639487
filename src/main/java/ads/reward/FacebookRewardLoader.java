/*
 * Runs when the Facebook channel setup callback reports success. It builds a RewardedVideoAd for
 * the holder's position id and loads it with the holder's listener, which then receives the load
 * outcome.
 */
package ads.reward;

import android.app.Activity;

import com.facebook.ads.RewardedVideoAd;
import com.yk.e.inf.IComCallback;

public final class FacebookRewardLoader implements IComCallback {
    public final FacebookAdHolder holder;
    public final Activity activity;

    public FacebookRewardLoader(FacebookAdHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        this.holder.rewardAd = new RewardedVideoAd(this.activity.getApplicationContext(), this.holder.posId);
        this.holder.rewardAd.loadAd(this.holder.rewardAd.buildLoadAdConfig().withAdListener(this.holder.adListener).build());
    }

    @Override
    public final void onFailed(int code, String message) {
        // The failure code is dropped, and only the message reaches reportError.
        this.holder.reportError(message);
    }
}
