// Stand-in for ads.reward.PreparedCallback (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.reward;

import com.yk.e.pl.BaseAdPlayer;

/**
 * Tells the callback of the SDK's own rewarded video that the video is ready to show.
 */
public final class PreparedCallback implements BaseAdPlayer.IPreparedCallback {
    public final PreloadAdHolder owner;

    public PreparedCallback(PreloadAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared() {
        if (owner.callback != null) {
            owner.callback.onAdVideoCache();
        }
    }
}
