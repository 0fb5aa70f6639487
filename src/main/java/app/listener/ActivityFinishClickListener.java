/*
 * Click handler that closes the game screen by finishing the held GameActivity whenever the view
 * it is attached to is clicked.
 */
package app.listener;

import android.view.View;

import com.yk.e.activity.GameActivity;

public final class ActivityFinishClickListener implements View.OnClickListener
{
    public final GameActivity activity;

    public ActivityFinishClickListener(GameActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
