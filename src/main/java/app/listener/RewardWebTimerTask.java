/*
 * Timer task that posts an empty message with code 1 to the activity's handler on each run. This
 * moves the work from the timer thread onto the handler's thread.
 */
package app.listener;

import com.yk.e.activity.RewardWebActivity;

import java.util.TimerTask;

public final class RewardWebTimerTask extends TimerTask
{
    public final RewardWebActivity activity;

    public RewardWebTimerTask(RewardWebActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        activity.handler.sendEmptyMessage(1);
    }
}
