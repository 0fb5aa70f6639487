/*
 * Runnable that acts only if the VideoAdLoader behind the PreloadCallback is still in load state
 * 0. In that case it calls AdLoader2.release on the loader and builds the interstitial video: it
 * inflates the layout, finds the player view, creates an AdPlayer with the ad's video URL,
 * registers a PlayerPreparedListener, starts playback and applies the sound setting.
 */
package ad.interstitial;

import android.content.Context;
import android.view.LayoutInflater;

import com.yk.e.pl.OktVideoView;
import com.yk.e.util.AdPlayer;
import com.yk.e.util.IDUtil;

public final class VideoAdShowTask implements Runnable {

    public final PreloadCallback adHost;

    public VideoAdShowTask(PreloadCallback preloadCallback) {
        this.adHost = preloadCallback;
    }

    @Override
    public final void run() {
        boolean isInitialState;
        // loadState is read under the loader's monitor; the setup below runs after the lock is
        // released.
        synchronized (this.adHost.loader) {
            isInitialState = this.adHost.loader.loadState == 0;
        }
        // Any nonzero state leaves the loader untouched.
        if (isInitialState) {
            AdLoader2.release(this.adHost.loader);
            VideoAdLoader adLoader2 = this.adHost.loader;
            Context context = this.adHost.activity;
            adLoader2.videoContainer = LayoutInflater.from(context).inflate(IDUtil.getLayoutID(context, "main_layout_interstitial_view"), null);
            adLoader2.videoView = (OktVideoView) adLoader2.videoContainer.findViewById(IDUtil.getViewID(context, "player"));
            adLoader2.player = new AdPlayer();
            adLoader2.player.init(context.getApplicationContext(), adLoader2.videoView, adLoader2.adInfo.videoUrl);
            adLoader2.player.setIPreparedCallback(new PlayerPreparedListener(adLoader2));
            // Only playable equal to "1" passes false as play's third argument; null or any other
            // value passes true.
            boolean notPlayable = !"1".equals(adLoader2.adInfo.playable);
            adLoader2.player.play(context.getApplicationContext(), adLoader2.adInfo.videoUrl, notPlayable);
            // voiceEnabled chooses between hasVoice and noVoice after playback has been started.
            if (adLoader2.voiceEnabled) {
                adLoader2.player.hasVoice();
            } else {
                adLoader2.player.noVoice();
            }
        }
    }
}
