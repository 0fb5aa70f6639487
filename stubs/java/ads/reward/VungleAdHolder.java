// Stand-in for ads.reward.VungleAdHolder (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.reward;

import android.app.Activity;

import com.vungle.ads.RewardedAd;
import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainRewardVideoAdCallBack;
import com.yk.e.object.AdInfo;

import ad.slice.RewardVideoAdCallback;

/**
 * Vungle rewarded ad. A load that has not answered after loadTimeoutMs fails (LoadTimeoutCheck),
 * and its late answer is then not passed on.
 */
public final class VungleAdHolder extends BaseRewardAd {
    public Activity activity;
    public String placementId = "";
    public AdInfo adInfo;
    public RewardedAd rewardedAd;
    public MainRewardVideoAdCallBack callback;
    public long loadTimeoutMs = 5000L;
    public boolean adLoaded;
    public boolean suppressCache;
    public final VungleRewardListener adListener = new VungleRewardListener(this);

    @Override
    public void load(Activity activity, int timeout, RewardVideoAdCallback listener) {
        this.activity = activity;
        this.callback = listener;
        this.placementId = requestParams.unitId;
        MaterialAdHost.initVungle(activity.getApplicationContext(), requestParams.appId, new VungleInitCallback(this, activity));
    }

    @Override
    public void show() {
        if (rewardedAd == null || !rewardedAd.canPlayAd()) {
            reportError("channelRewardAd can not play");
            return;
        }
        rewardedAd.play(activity);
    }
}
