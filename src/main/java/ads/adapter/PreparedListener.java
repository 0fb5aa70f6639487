/*
 * When the player reports it is ready, sets the adapter's prepared flag first and then calls its
 * startPlayback.
 */
package ads.adapter;

import com.yk.e.pl.BaseAdPlayer;

/** Marks the player ready and kicks off playback. */
public final class PreparedListener implements BaseAdPlayer.IPreparedCallback {

    public final PlayerHostAdapter holder;

    public PreparedListener(PlayerHostAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onPrepared() {
        holder.prepared = true;
        holder.startPlayback();
    }
}
