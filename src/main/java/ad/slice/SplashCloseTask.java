/*
 * A runnable that reports a splash ad close to the splash callback's own listener and then to its
 * adapter's listener. Each listener is called only if it is non-null when the task runs.
 */
package ad.slice;

import com.yk.e.callBack.MainSplashAdCallBack;

public final class SplashCloseTask implements Runnable {
    public final SplashCallback splashAd;

    public SplashCloseTask(SplashCallback splashCallback) {
        this.splashAd = splashCallback;
    }

    @Override
    public final void run() {
        MainSplashAdCallBack mainSplashAdCallBack = this.splashAd.callback;
        if (mainSplashAdCallBack != null) {
            mainSplashAdCallBack.onAdClose();
        }
        MainSplashAdCallBack mainSplashAdCallBack2 = this.splashAd.adapter.callback;
        if (mainSplashAdCallBack2 != null) {
            mainSplashAdCallBack2.onAdClose();
        }
    }
}
