package app.listener;

import android.view.View;

import com.yk.e.activity.BaseVideoActivity;
import com.yk.e.callBack.MainRewardVideoAdCallBack;
import com.yk.e.util.IDUtil;

/**
 * One reward-video countdown tick. At or below totalTime, it swaps the countdown for a localized
 * skip label and grants the reward. Above it, it shows the next value and passes it to
 * updateCountdown unless the activity has finished.
 */
public final class RewardCountdownTask implements Runnable {
    public final BaseVideoActivity activity;
    public final int remaining;

    public RewardCountdownTask(BaseVideoActivity activity2, int remaining) {
        this.activity = activity2;
        this.remaining = remaining;
    }

    @Override
    public final void run() {
        // For example, with totalTime 5, remaining 5 takes this branch, while remaining 8 shows 7.
        if (this.remaining <= this.activity.totalTime) {
            this.activity.countdownView.setVisibility(View.GONE);
            this.activity.skipView.setVisibility(View.VISIBLE);
            this.activity.skipView.setText(IDUtil.getString(this.activity, "main_skip"));
            BaseVideoActivity activity2 = this.activity;
            // The rewardGiven flag makes onReward fire at most once per activity, even if this
            // branch runs again. The cast needs callBack to be a MainRewardVideoAdCallBack.
            if (!activity2.rewardGiven) {
                activity2.rewardGiven = true;
                ((MainRewardVideoAdCallBack) this.activity.callBack).onReward("");
                return;
            }
            return;
        }
        this.activity.countdownView.setText(String.valueOf(this.remaining - 1));
        BaseVideoActivity activity3 = this.activity;
        // Once the activity is marked finished, no further countdown value is passed on.
        if (!activity3.finished) {
            activity3.updateCountdown(this.remaining - 1);
        }
    }
}
