/*
 * On video start, reports the start and registers a click action on the host that forwards clicks
 * to its callback.
 */
package ad.mediation;

import com.yk.e.callBack.MainAdCallBack;

import ad.adapter.VideoEventListener;

public final class VideoAdEventHandler implements VideoEventListener {
    public final VideoAdHost owner;

    public VideoAdEventHandler(VideoAdHost owner) {
        this.owner = owner;
    }

    public void onVideoStart() {
        this.owner.callback.onAdVideoStart();
        this.owner.onClickAction(() -> {
            // The callback is read when the click happens and is skipped if it is null by then.
            MainAdCallBack callback = this.owner.callback;
            if (callback != null) {
                callback.onAdClick();
            }
        });
    }
}
