/*
 * A runnable that reports a banner impression with the captured AdInfo, first to the holder's
 * callback and then to the adapter's callback. Any listener that is null is skipped.
 */
package ad.slice;

import com.yk.e.callBack.MainBannerCallBack;
import com.yk.e.object.AdInfo;

public final class BannerShowTask implements Runnable {
    public final BannerHolder owner;
    public final AdInfo adInfo;

    public BannerShowTask(BannerHolder bannerHolder, AdInfo adInfo) {
        this.owner = bannerHolder;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        // Both callbacks are read when the task runs, so a listener set after posting still
        // receives the event.
        MainBannerCallBack mainBannerCallBack = this.owner.callback;
        if (mainBannerCallBack != null) {
            mainBannerCallBack.onAdShow(this.adInfo);
        }
        MainBannerCallBack mainBannerCallBack2 = this.owner.adapter.callback;
        if (mainBannerCallBack2 != null) {
            mainBannerCallBack2.onAdShow(this.adInfo);
        }
    }
}
