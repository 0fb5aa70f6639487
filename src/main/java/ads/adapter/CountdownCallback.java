/*
 * Handles each countdown tick message for the adapter. While countdown is positive, it decrements
 * it and shows the localised skip label with the remaining count. At zero it stops the timer,
 * releases the player, then reports completion followed by close.
 */
package ads.adapter;

import android.os.Handler;
import android.os.Message;

import com.yk.e.util.IDUtil;

/** Ticks the skip countdown; once it hits zero it cancels itself and fires the two terminal callbacks. */
public final class CountdownCallback implements Handler.Callback {

    public final PlayerHostAdapter holder;

    public CountdownCallback(PlayerHostAdapter holder) {
        this.holder = holder;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Example: with countdown 3, successive ticks show 2, 1 and 0, and the fourth tick takes
        // the else branch.
        if (holder.countdown > 0) {
            holder.countdown--;
            holder.skipView.setText(IDUtil.getString(holder.activity, "main_skip") + " " + holder.countdown);
        } else {
            if (holder.timer != null) {
                holder.timer.cancel();
                holder.timer = null;
            }

            if (holder.player != null) {
                holder.player.release();
            }

            holder.callback.onAdComplete();
            holder.callback.onAdClose();
        }
        // Returning false means the Handler also runs its own handleMessage for this message.
        return false;
    }
}
