// Stand-in for ad.adapter.BaseSliceLoader (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.adapter;

import com.yk.e.adview.PauseInterstitialView;
import com.yk.e.object.MainParams;
import com.yk.e.pl.BaseAdPlayer;
import com.yk.e.util.AdLog;

/**
 * Follows the video of a pause-interstitial ad: once it plays, the countdown starts.
 */
public final class BaseSliceLoader implements BaseAdPlayer.IPlayerCallback {
    private static final int COUNTDOWN_SECONDS = 5;

    public final PauseInterstitialView pauseView;
    public final MainParams params;

    public BaseSliceLoader(PauseInterstitialView pauseView, MainParams params) {
        this.pauseView = pauseView;
        this.params = params;
    }

    @Override
    public void onStartPlay() {
        pauseView.countdownTextView.setText(String.valueOf(COUNTDOWN_SECONDS));
        PauseInterstitialView.updateCountdown(pauseView, COUNTDOWN_SECONDS);
    }

    @Override
    public void onPlayComplete() {
        AdLog.d("pause ad video complete: " + params.videoUrl);
    }

    @Override
    public void onPlayFailed(String msg) {
        AdLog.e("pause ad video failed: " + msg);
    }
}
