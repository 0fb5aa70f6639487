/*
 * Handles the result of an earlier setup step: success builds an MBRewardVideoHandler from the
 * owner's placement and unit ids, wires the owner's listener, sets the mute mode and loads, and
 * failure goes to the owner.
 */
package ads.reward;

import android.app.Activity;

import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.yk.e.inf.IComCallback;

public final class MintegralRewardCallback implements IComCallback {
    public final MintegralAdHolder owner;
    public final Activity activity;

    public MintegralRewardCallback(MintegralAdHolder mintegralAdHolder, Activity activity) {
        this.owner = mintegralAdHolder;
        this.activity = activity;
    }

    @Override
    public final void onFailed(int errorCode, String errorMessage) {
        // For example, code 3 with message "bad id" becomes "3, bad id".
        this.owner.onLoadFailed(errorCode + ", " + errorMessage);
    }

    @Override
    public final void onSuccess() {
        this.owner.rewardHandler = new MBRewardVideoHandler(activity, this.owner.placementId, owner.unitId);
        owner.rewardHandler.setRewardVideoListener(this.owner.rewardListener);
        owner.rewardHandler.playVideoMute(2);
        owner.rewardHandler.load();
    }
}
