/*
 * Runnable form of the click handling. It reports the click when a callback exists, stops and
 * clears the countdown timer and releases the player. One second later it runs SplashCloseTask on
 * the main thread. Unlike ClickListener, it never calls finishAd.
 */
package ads.adapter;

import android.os.Handler;
import android.os.Looper;

import com.yk.e.callBack.MainAdCallBack;

/** Reports the click, stops the countdown and player, and schedules the close after one second. */
public final class ClickTask implements Runnable {

    public final PlayerHostAdapter holder;

    public ClickTask(PlayerHostAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        MainAdCallBack callBack = holder.callback;
        if (callBack != null) {
            callBack.onAdClick();
        }

        if (holder.timer != null) {
            holder.timer.cancel();
            holder.timer = null;
        }

        if (holder.player != null) {
            holder.player.release();
        }

        new Handler(Looper.getMainLooper()).postDelayed(new SplashCloseTask(this), 1000L);
    }
}
