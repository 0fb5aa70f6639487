/*
 * Handles a tap on the ad view. It reports the click when a callback is set, cancels and clears
 * the countdown timer, releases the player and finishes the ad with code 1. It then posts
 * AdCloseTask to the main thread, so onAdClose fires one second later.
 */
package ads.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.yk.e.callBack.MainAdCallBack;

/** Reports the click, stops the countdown and player, and schedules the close signal. */
public final class ClickListener implements View.OnClickListener {

    public final PlayerHostAdapter holder;

    public ClickListener(PlayerHostAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        MainAdCallBack callBack = holder.callback;
        if (callBack != null) {
            callBack.onAdClick();
        }

        if (holder.timer != null) {
            holder.timer.cancel();
            // Clearing the field lets CountdownCallback and ClickTask see through their null
            // checks that the timer is already stopped.
            holder.timer = null;
        }

        if (holder.player != null) {
            holder.player.release();
        }

        holder.finishAd(holder.activity, 1);

        new Handler(Looper.getMainLooper()).postDelayed(new AdCloseTask(this), 1000L);
    }
}
