// Stand-in for ad.interstitial.AdLoader2 (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.interstitial;

import android.view.View;

import com.yk.e.object.MainParams;
import com.yk.e.pl.OktVideoView;
import com.yk.e.util.AdPlayer;

/**
 * The video part of the SDK's own interstitial (see VideoAdLoader): the ad (adInfo), its layout
 * and player, and how far its load got (loadState: 0 loading, 1 ready, 2 failed).
 */
public abstract class AdLoader2 extends InterstitialAdapterBase {
    public MainParams adInfo;
    public View videoContainer;
    public OktVideoView videoView;
    public AdPlayer player;
    public boolean voiceEnabled;
    public int loadState;

    /** Releases the loader's player, if it has one. */
    public static void release(AdLoader2 loader) {
        if (loader.player != null) {
            loader.player.release();
            loader.player = null;
        }
    }
}
