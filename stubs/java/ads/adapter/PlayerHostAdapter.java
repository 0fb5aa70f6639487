// Stand-in for ads.adapter.PlayerHostAdapter (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yk.e.callBack.MainSplashAdCallBack;
import com.yk.e.object.MainParams;
import com.yk.e.pl.PreloadTask;
import com.yk.e.util.AdPlayer;
import com.yk.e.util.IDUtil;

import java.util.Timer;

import ad.slice.SplashCallback;

/**
 * The SDK's own video splash: the video (adInfo) is preloaded, then played in the splash view with
 * a skip countdown; a click or the end of the countdown closes it.
 */
public final class PlayerHostAdapter extends AbstractAd {
    private static final long BUFFER_TIMEOUT_MS = 5000L;

    public Activity activity;
    public ViewGroup container;
    public MainSplashAdCallBack callback;
    /** The video ad to show, and its id in the video cache. */
    public MainParams adInfo;
    public String adId = "";
    public SplashContainerView splashView;
    /** The view the video plays in. */
    public View playerView;
    public TextView skipView;
    public AdPlayer player;
    public Timer timer;
    /** Seconds left until the splash closes by itself. */
    public int countdown = 5;
    public boolean started;
    public boolean preparing;
    public boolean prepared;
    public boolean videoBuffered;
    public boolean failed;
    public final View.OnClickListener clickListener = new ClickListener(this);
    public final Handler handler = new Handler(Looper.getMainLooper(), new CountdownCallback(this));

    @Override
    public void showIn(Activity activity, ViewGroup container, SplashCallback splashCallback) {
        this.activity = activity;
        this.container = container;
        this.callback = splashCallback;
        if (adInfo == null || adInfo.videoUrl == null) {
            fail("no video ad for this splash");
            return;
        }
        try {
            splashView = new SplashContainerView(this, activity);
            playerView = splashView.findViewById(IDUtil.getViewID(activity, "player"));
            skipView = splashView.findViewById(IDUtil.getViewID(activity, "main_skip"));
        } catch (RuntimeException e) {
            failWith(e);
            return;
        }
        new PreloadTask(activity, adInfo.videoUrl, 0, new PreloadCallback(this)).start();
        handler.postDelayed(new VideoBufferTimeoutTask(this), BUFFER_TIMEOUT_MS);
    }

    /** Shows the splash view in the container. */
    @Override
    public void prepare() {
        if (splashView == null || failed) {
            fail("SplashAd is not ready!");
            return;
        }
        container.removeAllViews();
        container.addView(splashView);
    }

    /** The video is buffered: the countdown starts. */
    public void startPlayback() {
        videoBuffered = true;
        callback.onAdLoaded();
        timer = new Timer();
        timer.schedule(new TickTask(this), 1000L, 1000L);
    }

    public void notifyPlayFailed(String msg) {
        failed = true;
        fail(msg);
    }

    /** Takes the splash off the screen (type 1: after a click). */
    public void finishAd(Activity activity, int type) {
        if (splashView != null && splashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
    }
}
