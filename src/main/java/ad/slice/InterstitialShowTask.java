/*
 * A runnable that reports an interstitial impression with the captured AdInfo, first to the
 * holder's own callback and then to the adapter's callback. A null listener is skipped without
 * affecting the other.
 */
package ad.slice;

import com.yk.e.callBack.MainInterstitialAdCallBack;
import com.yk.e.object.AdInfo;

public final class InterstitialShowTask implements Runnable {
    public final InterstitialHolder owner;
    public final AdInfo adInfo;

    public InterstitialShowTask(InterstitialHolder interstitialHolder, AdInfo adInfo) {
        this.owner = interstitialHolder;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        // Both callbacks are read when the task runs, not when it is created, so a callback set
        // after posting still receives the event.
        MainInterstitialAdCallBack mainInterstitialAdCallBack = this.owner.callback;
        if (mainInterstitialAdCallBack != null) {
            mainInterstitialAdCallBack.onAdShow(this.adInfo);
        }
        MainInterstitialAdCallBack mainInterstitialAdCallBack2 = this.owner.adapter.callback;
        if (mainInterstitialAdCallBack2 != null) {
            mainInterstitialAdCallBack2.onAdShow(this.adInfo);
        }
    }
}
