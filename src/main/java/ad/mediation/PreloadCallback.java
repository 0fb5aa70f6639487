/*
 * Handles the result of preloading a video for VideoAdHost. On success it posts playback to the UI
 * thread, and on failure it reports the error.
 */
package ad.mediation;

import com.yk.e.pl.PreloadTask;

public final class PreloadCallback implements PreloadTask.IPreloadCallback {
    public final VideoAdHost owner;

    public PreloadCallback(VideoAdHost o) {
        owner = o;
    }

    @Override
    public final void onFailed(int errCode, String errMsg) {
        // Setting started makes any VideoPlayRunnable still queued return without playing.
        owner.started = true;
        owner.reportError(errMsg);
    }

    @Override
    public final void onCancel(int code) {
    }

    @Override
    public final void onSuccess(int code) {
        owner.activity.runOnUiThread(new VideoPlayRunnable(this));
    }
}
