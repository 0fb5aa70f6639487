/*
 * A runnable that delivers a custom native impression with the AdInfo captured at construction. It
 * goes to the holder's callback and then the adapter's callback, and each is checked for null at
 * run time.
 */
package ad.slice;

import com.yk.e.callBack.MainCustomNativeAdCallBack;
import com.yk.e.object.AdInfo;

public final class NativeShowTask implements Runnable {
    public final CustomNativeHolder owner;
    /**
     * This stays as set at construction, and both listeners receive the same instance.
     */
    public final AdInfo adInfo;

    public NativeShowTask(CustomNativeHolder customNativeHolder, AdInfo adInfo) {
        this.owner = customNativeHolder;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        MainCustomNativeAdCallBack mainCustomNativeAdCallBack = this.owner.callback;
        if (mainCustomNativeAdCallBack != null) {
            mainCustomNativeAdCallBack.onAdShow(this.adInfo);
        }
        MainCustomNativeAdCallBack mainCustomNativeAdCallBack2 = this.owner.adapter.callback;
        if (mainCustomNativeAdCallBack2 != null) {
            mainCustomNativeAdCallBack2.onAdShow(this.adInfo);
        }
    }
}
