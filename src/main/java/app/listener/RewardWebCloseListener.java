/*
 * Close button handler for the reward web screen. It reports the close to the ad callback before
 * finishing the activity.
 */
package app.listener;

import android.view.View;

import com.yk.e.activity.RewardWebActivity;

public final class RewardWebCloseListener implements View.OnClickListener
{
    public final RewardWebActivity activity;

    public RewardWebCloseListener(RewardWebActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // adCallBack must already be set because it is not null-checked.
        activity.adCallBack.onAdClose();
        activity.finish();
    }
}
