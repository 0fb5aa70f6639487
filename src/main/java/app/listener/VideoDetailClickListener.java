/*
 * Opens the detail view of a video ad: it marks the detail as shown, shows it, then stops
 * playback.
 */
package app.listener;

import android.view.View;

import com.yk.e.activity.BaseVideoActivity;
import com.yk.e.activity.RewardVideoActivity;
import com.yk.e.util.AdPlayer;

public final class VideoDetailClickListener implements View.OnClickListener
{
    public final BaseVideoActivity activity;

    public VideoDetailClickListener(RewardVideoActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.detailShown = true;
        activity.showDetail(true);
        AdPlayer player = activity.baseAdPlayer;
        // The player may be null, and then stopping is skipped; the detail is shown either way.
        if (player != null)
        {
            player.stop();
        }
    }
}
