/*
 * Handles the result of an earlier setup step: success creates an ATRewardVideoAd for the owner's
 * unit, attaches the owner's listener and loads it, and failure goes to the owner.
 */
package ads.reward;

import android.app.Activity;

import com.secmtp.sdk.rewardvideo.api.ATRewardVideoAd;
import com.yk.e.inf.IComCallback;

public final class AtRewardCallback implements IComCallback {
    public final TopOnRewardAd owner;
    public final Activity activity;

    public AtRewardCallback(TopOnRewardAd topOnRewardAd, Activity activity) {
        this.owner = topOnRewardAd;
        this.activity = activity;
    }

    @Override
    public final void onFailed(int errorCode, String errorMessage) {
        // The error code is dropped, so onLoadFailed receives only the message text.
        this.owner.onLoadFailed(errorMessage);
    }

    @Override
    public final void onSuccess() {
        owner.ad = new ATRewardVideoAd(this.activity, this.owner.unitId);
        owner.ad.setAdListener(this.owner.listener);
        owner.ad.load();
    }
}
