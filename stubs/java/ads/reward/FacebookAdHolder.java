// Stand-in for ads.reward.FacebookAdHolder (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.reward;

import android.app.Activity;

import com.facebook.ads.RewardedVideoAd;
import com.yk.e.FacebookInitializer;
import com.yk.e.callBack.MainRewardVideoAdCallBack;
import com.yk.e.util.Constant;

import ad.slice.RewardVideoAdCallback;
import ads.cache.AdRequestParams;

/**
 * Facebook Audience Network rewarded video.
 */
public final class FacebookAdHolder extends BaseRewardAd {
    public String posId = "";
    public AdRequestParams adConfig;
    public RewardedVideoAd rewardAd;
    public MainRewardVideoAdCallBack callback;
    public final FacebookRewardListener adListener = new FacebookRewardListener(this);

    @Override
    public void load(Activity activity, int timeout, RewardVideoAdCallback listener) {
        this.callback = listener;
        this.adConfig = requestParams;
        this.posId = requestParams.unitId;
        FacebookInitializer.init(activity.getApplicationContext(), new FacebookRewardLoader(this, activity));
        Constant.addFragmentListener(activity, new FacebookLifeListener(this));
    }

    @Override
    public void show() {
        if (rewardAd == null || !rewardAd.isAdLoaded()) {
            reportError("channelRewardAd is not loaded");
            return;
        }
        rewardAd.show();
    }
}
