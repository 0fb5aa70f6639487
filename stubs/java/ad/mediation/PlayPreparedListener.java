// Stand-in for ad.mediation.PlayPreparedListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.mediation;

import com.yk.e.pl.BaseAdPlayer;

/**
 * Hands the pause ad's view to its callback once the video is buffered (unless the buffer
 * time-out came first).
 */
public final class PlayPreparedListener implements BaseAdPlayer.IPreparedCallback {
    public final VideoPlayRunnable owner;

    public PlayPreparedListener(VideoPlayRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared() {
        VideoAdHost host = owner.callback.owner;
        if (!host.timedOut) {
            host.loaded = true;
            host.callback.onAdLoaded(host.pauseView);
        }
    }
}
