// Stand-in for ad.interstitial.VideoAdLoader (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.yk.e.callBack.MainInterstitialAdCallBack;
import com.yk.e.object.AdInfo;
import com.yk.e.pl.PreloadTask;

import ad.slice.InterstitialHolder;

/**
 * The SDK's own video interstitial: the video is preloaded (PreloadCallback), prepared in its
 * layout (VideoAdShowTask), and must be buffered within BUFFER_TIMEOUT_MS (BufferTimeoutTask).
 */
public final class VideoAdLoader extends AdLoader2 {
    private static final long BUFFER_TIMEOUT_MS = 5000L;

    public Activity activity;
    public MainInterstitialAdCallBack callback;
    /** The id the video is cached under. */
    public String cacheId = "";

    @Override
    public void loadAd(Activity activity, InterstitialHolder holder) {
        this.activity = activity;
        this.callback = holder;
        this.voiceEnabled = !muteVideo;
        if (adInfo == null || adInfo.videoUrl == null) {
            handleLoadFailure("no video ad for this placement");
            return;
        }
        cacheId = adInfo.adPlcID;
        new PreloadTask(activity, adInfo.videoUrl, 0, new PreloadCallback(this, activity)).start();
        new Handler(Looper.getMainLooper()).postDelayed(new BufferTimeoutTask(this), BUFFER_TIMEOUT_MS);
    }

    /** The video is buffered: the ad is ready to show. */
    public synchronized void onVideoPrepared() {
        if (loadState == 0) {
            loadState = 1;
            callback.onAdLoaded();
        }
    }

    public synchronized void handleLoadFailure(String msg) {
        loadState = 2;
        notifyFailure(msg);
    }

    /** Releases the cached video's player. */
    public static void releaseCache(VideoAdLoader loader) {
        release(loader);
    }

    @Override
    public void showAd() {
        if (loadState != 1 || videoContainer == null) {
            notifyFailure("video ad is not ready");
            return;
        }
        videoContainer.setOnClickListener(v -> new Handler(Looper.getMainLooper()).post(new ShowClickTask(this)));
        activity.addContentView(videoContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        callback.onAdShow(new AdInfo());
    }
}
