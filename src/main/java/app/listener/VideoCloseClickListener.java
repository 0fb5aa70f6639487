/*
 * Click handler that closes the video ad through the activity's closeAd; its body matches
 * RewardCloseClickListener.
 */
package app.listener;

import android.view.View;

import com.yk.e.activity.BaseVideoActivity;
import com.yk.e.activity.RewardVideoActivity;

public final class VideoCloseClickListener implements View.OnClickListener
{
    public final BaseVideoActivity activity;

    public VideoCloseClickListener(RewardVideoActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.closeAd();
    }
}
