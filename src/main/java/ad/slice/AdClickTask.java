/*
 * A runnable that delivers a click to two optional listeners in order: the load callback's own
 * callback, then its adapter's callback. Either one may be null and is then skipped.
 */
package ad.slice;

import com.yk.e.callBack.MainAdCallBack;

public final class AdClickTask implements Runnable {
    public final AdLoadCallback owner;

    public AdClickTask(AdLoadCallback adLoadCallback) {
        this.owner = adLoadCallback;
    }

    @Override
    public final void run() {
        MainAdCallBack mainAdCallBack = this.owner.callback;
        if (mainAdCallBack != null) {
            mainAdCallBack.onAdClick();
        }
        MainAdCallBack mainAdCallBack2 = this.owner.adapter.callback;
        if (mainAdCallBack2 != null) {
            mainAdCallBack2.onAdClick();
        }
    }
}
