/*
 * Receives a PreloadTask outcome for the owner's video. Success records the video id as cached and
 * posts the show step to the activity's UI thread.
 */
package ads.reward;

import com.yk.e.pl.PreloadTask;
import com.yk.e.util.CoreUtils;

public final class PreloadCallback implements PreloadTask.IPreloadCallback {
    public final PreloadAdHolder owner;

    public PreloadCallback(PreloadAdHolder preloadAdHolder) {
        this.owner = preloadAdHolder;
    }

    @Override
    public final void onFailed(int errCode, String errMsg) {
        // The flag is set before onPreloadFailed runs, so that method already sees it.
        this.owner.loadFailed = true;
        this.owner.onPreloadFailed(errMsg);
    }

    /**
     * Cancellation changes no state and calls nothing on the owner.
     */
    @Override
    public final void onCancel(int invType) {

    }

    @Override
    public final void onSuccess(int invType) {
        CoreUtils.addCacheVideoAdsID(owner.activity, this.owner.videoAdId);
        this.owner.activity.runOnUiThread(new ShowRewardVideoTask(this));
    }
}
