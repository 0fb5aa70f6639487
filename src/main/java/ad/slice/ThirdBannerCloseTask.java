/*
 * A runnable that reports a third-party banner close to the holder's callback and then to the
 * adapter's callback. Each is read and checked for null only when the task runs.
 */
package ad.slice;

import com.yk.e.callBack.MainThirdBannerCallBack;

public final class ThirdBannerCloseTask implements Runnable {
    public final ThirdBannerHolder owner;

    public ThirdBannerCloseTask(ThirdBannerHolder thirdBannerHolder) {
        this.owner = thirdBannerHolder;
    }

    @Override
    public final void run() {
        MainThirdBannerCallBack mainThirdBannerCallBack = this.owner.callback;
        if (mainThirdBannerCallBack != null) {
            mainThirdBannerCallBack.onAdClose();
        }
        MainThirdBannerCallBack mainThirdBannerCallBack2 = this.owner.adapter.callback;
        if (mainThirdBannerCallBack2 != null) {
            mainThirdBannerCallBack2.onAdClose();
        }
    }
}
