/*
 * Handles the result of a video preload for a PlayerHostAdapter, either starting playback or
 * failing the load.
 */
package ads.adapter;

import com.yk.e.pl.PreloadTask;
import com.yk.e.util.CoreUtils;

public final class PreloadCallback implements PreloadTask.IPreloadCallback {

    public final PlayerHostAdapter loader;

    public PreloadCallback(PlayerHostAdapter loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(int i2) {
        // Records the ad ID as cached before playback is queued.
        CoreUtils.addCacheVideoAdsID(loader.activity, loader.adId);
        // Preload may finish off the UI thread, so starting playback is posted to the activity's
        // UI thread.
        loader.activity.runOnUiThread(new PlayerStarter(this));
    }

    @Override
    public void onFailed(int i2, String str) {
        PlayerHostAdapter mediaPlayerUt = loader;
        // Marked failed before fail runs, so fail already sees the failed state.
        mediaPlayerUt.failed = true;
        mediaPlayerUt.fail(str);
    }

    @Override
    public void onCancel(int i2) {
    }
}
