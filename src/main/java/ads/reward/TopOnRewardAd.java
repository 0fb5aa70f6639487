/*
 * A TopOn rewarded-video adapter. load stores the activity and callback, copies the unit id from
 * requestParams, and initializes TopOn with the app id and placement id, handing control to an
 * AtRewardCallback. show enters the ad scenario, then plays the ad if it is ready or starts a new
 * load if it is not. A missing ad goes to fail and any exception goes to handleShowError. The
 * listener field forwards TopOn events to the stored callback.
 */
package ads.reward;

import android.app.Activity;

import com.secmtp.sdk.rewardvideo.api.ATRewardVideoAd;
import com.yk.e.TopOnInitializer;
import com.yk.e.callBack.MainRewardVideoAdCallBack;
import com.yk.e.util.AdLog;

import ad.slice.RewardVideoAdCallback;

public final class TopOnRewardAd extends BaseRewardAd {

    public Activity activity;
    public ATRewardVideoAd ad;
    public String unitId = "";
    /**
     * Created once with the instance, so every TopOn event it receives refers back to this same
     * ad.
     */
    public final TopOnRewardListener listener = new TopOnRewardListener(this);
    public MainRewardVideoAdCallBack callback;

    public TopOnRewardAd() {
        super(0);
    }

    @Override
    public void show() {
        try {
            if (ad != null) {
                // The scenario is entered before the readiness check, so it is recorded even when
                // the ad cannot be shown yet.
                ATRewardVideoAd.entryAdScenario(unitId, scenario);
                if (ad.isAdReady()) {
                    ad.show(activity, scenario);
                } else {
                    // When the ad is not ready, a new load is started instead of showing it, and
                    // nothing is reported to the callback besides this log line.
                    ad.load(activity);
                    AdLog.e("TopOn rewardAd not ready!");
                }
            } else {
                fail("channelRewardAd is null");
            }
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            handleShowError(e);
        }

    }

    @Override
    public void load(Activity activity, int time, RewardVideoAdCallback listener) {
        this.activity = activity;
        // The callback is stored before TopOn init, so events raised during or after
        // initialization can reach it.
        callback = listener;
        try {
            String appID = requestParams.appId;
            String key = requestParams.placementId;
            unitId = requestParams.unitId;
            TopOnInitializer.init(activity, appID, key,
                    new AtRewardCallback(this, activity));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            handleLoadError(e);
        }
    }

    @Override
    public boolean isRewardEnabled() {
        // Always returns true, marking this ad type as one that grants a reward.
        return true;
    }
}
