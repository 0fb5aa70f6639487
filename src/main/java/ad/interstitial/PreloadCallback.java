/*
 * Handles the outcome of preloading a video for a VideoAdLoader. Success records the loader's
 * cacheId as cached and posts a VideoAdShowTask to the UI thread. Failure releases the cache and
 * reports the error.
 */
package ad.interstitial;

import android.app.Activity;

import com.yk.e.pl.PreloadTask;
import com.yk.e.util.CoreUtils;

public final class PreloadCallback implements PreloadTask.IPreloadCallback {
    public final VideoAdLoader loader;
    public final Activity activity;

    public PreloadCallback(VideoAdLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public void onSuccess(int index) {
        CoreUtils.addCacheVideoAdsID(this.activity, loader.cacheId);
        this.activity.runOnUiThread(new VideoAdShowTask(this));
    }

    @Override
    public void onFailed(int code, String msg) {
        boolean avalidate;
        // loadState is read under the loader's lock, and cleanup and failure reporting run only
        // while it is still 0.
        synchronized (loader) {
            avalidate = (loader.loadState == 0);
        }
        if (avalidate) {
            VideoAdLoader.releaseCache(loader);
            loader.handleLoadFailure(msg);
        }
    }

    @Override
    public void onCancel(int index) {
    }
}
