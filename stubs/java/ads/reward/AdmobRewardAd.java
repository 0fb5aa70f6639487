// Stand-in for ads.reward.AdmobRewardAd (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.reward;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainRewardVideoAdCallBack;
import com.yk.e.inf.IComCallback;

import ad.slice.RewardVideoAdCallback;

/**
 * AdMob rewarded ad.
 */
public final class AdmobRewardAd extends BaseRewardAd {
    public Activity activity;
    public String unitId = "";
    public RewardedAd ad;
    public MainRewardVideoAdCallBack callback;

    @Override
    public void load(Activity activity, int timeout, RewardVideoAdCallback listener) {
        this.activity = activity;
        this.callback = listener;
        this.unitId = requestParams.unitId;
        MaterialAdHost.initGoogleAds(activity, new IComCallback() {
            @Override
            public void onSuccess() {
                RewardedAd.load(activity, unitId, new AdRequest.Builder().build(), new RewardedLoadListener(AdmobRewardAd.this));
            }

            @Override
            public void onFailed(int code, String msg) {
                onInitFailed(msg);
            }
        });
    }

    /** The ad has loaded (RewardedLoadListener stored it). */
    public void onLoaded() {
        callback.onAdVideoCache();
    }

    @Override
    public void show() {
        if (ad == null) {
            fail("channelRewardAd is null");
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenAdListener(this));
        ad.show(activity, new RewardEarnedListener(this));
    }
}
