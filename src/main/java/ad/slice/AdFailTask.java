/*
 * A runnable that reports a failure twice: first through the adapter's notifyFail with the
 * holder's callback, then directly to the adapter's own callback if one is set.
 */
package ad.slice;

import com.yk.e.callBack.MainAdCallBack;

public final class AdFailTask implements Runnable {
    public final BannerHolder owner;
    /**
     * The code and message are captured at construction, so the task reports those values whenever
     * it runs later.
     */
    public final int errorCode;
    public final String message;

    public AdFailTask(BannerHolder bannerHolder, int i, String str) {
        this.owner = bannerHolder;
        this.errorCode = i;
        this.message = str;
    }

    @Override
    public final void run() {
        BannerHolder bannerHolder = this.owner;
        bannerHolder.adapter.notifyFail(this.errorCode, this.message, bannerHolder.callback);
        MainAdCallBack mainAdCallBack = this.owner.adapter.callback;
        if (mainAdCallBack != null) {
            mainAdCallBack.onAdFail(this.errorCode, this.message);
        }
    }
}
