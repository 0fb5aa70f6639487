// Stand-in for ads.reward.MintegralAdHolder (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.reward;

import android.app.Activity;

import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainRewardVideoAdCallBack;
import com.yk.e.object.AdInfo;

import ad.slice.RewardVideoAdCallback;

/**
 * Mintegral rewarded video.
 */
public final class MintegralAdHolder extends BaseRewardAd {
    public String placementId = "";
    public String unitId = "";
    public AdInfo adInfo;
    public MBRewardVideoHandler rewardHandler;
    public MainRewardVideoAdCallBack callback;
    public final MintegralRewardListener rewardListener = new MintegralRewardListener(this);

    @Override
    public void load(Activity activity, int timeout, RewardVideoAdCallback listener) {
        this.callback = listener;
        this.placementId = requestParams.placementId;
        this.unitId = requestParams.unitId;
        MaterialAdHost.init(activity, new MintegralRewardCallback(this, activity));
    }

    @Override
    public void show() {
        if (rewardHandler == null || !rewardHandler.isReady()) {
            reportError("channelRewardAd is not ready");
            return;
        }
        rewardHandler.show();
    }
}
