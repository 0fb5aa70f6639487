// Stand-in for ad.mediation.VideoAdHost (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.yk.e.adview.PauseInterstitialView;
import com.yk.e.callBack.MainMaterialCallback;
import com.yk.e.object.MainParams;
import com.yk.e.pl.PreloadTask;

import ad.slice.AdLoadCallback2;

/**
 * The SDK's own video (params) as a pause ad: the video is preloaded, then played in a
 * PauseInterstitialView (VideoPlayRunnable); it must be buffered within BUFFER_TIMEOUT_MS.
 */
public final class VideoAdHost extends AbstractAdController {
    private static final long BUFFER_TIMEOUT_MS = 5000L;

    public Activity activity;
    public MainMaterialCallback callback;
    public MainParams params;
    public PauseInterstitialView pauseView;
    public boolean voiceOn;
    public boolean started;
    public boolean playing;
    public boolean loaded;
    public boolean timedOut;

    @Override
    public void showAd(Activity activity, AdLoadCallback2 adCallback) {
        this.activity = activity;
        this.callback = adCallback;
        if (params == null || params.videoUrl == null) {
            reportError("no video ad for this placement");
            return;
        }
        pauseView = new PauseInterstitialView(activity);
        new PreloadTask(activity, params.videoUrl, 0, new PreloadCallback(this)).start();
        new Handler(Looper.getMainLooper()).postDelayed(new BufferTimeoutTask(this), BUFFER_TIMEOUT_MS);
    }

    /** Runs the action when the ad is clicked. */
    public void onClickAction(Runnable action) {
        if (pauseView != null) {
            pauseView.setOnClickListener(v -> action.run());
        }
    }

    @Override
    public void closeAd() {
        if (pauseView == null) {
            return;
        }
        if (pauseView.adPlayer != null) {
            pauseView.adPlayer.release();
        }
        if (pauseView.getParent() instanceof ViewGroup) {
            ((ViewGroup) pauseView.getParent()).removeView(pauseView);
        }
    }
}
