/*
 * Bridges the ad player's prepared signal to VideoAdLoader.onVideoPrepared, so the loader
 * continues once the video is ready.
 */
package ad.interstitial;

import com.yk.e.pl.BaseAdPlayer;

public final class PlayerPreparedListener implements BaseAdPlayer.IPreparedCallback {
    public final VideoAdLoader loader;

    public PlayerPreparedListener(VideoAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onPrepared() {
        loader.onVideoPrepared();
    }
}
