/*
 * A runnable that reports a custom native ad close to the holder's callback and then to the
 * adapter's callback. Each is checked for null when the task runs, and a null one is skipped.
 */
package ad.slice;

import com.yk.e.callBack.MainCustomNativeAdCallBack;

public final class NativeCloseTask implements Runnable {
    public final CustomNativeHolder owner;

    public NativeCloseTask(CustomNativeHolder customNativeHolder) {
        this.owner = customNativeHolder;
    }

    @Override
    public final void run() {
        MainCustomNativeAdCallBack mainCustomNativeAdCallBack = this.owner.callback;
        if (mainCustomNativeAdCallBack != null) {
            mainCustomNativeAdCallBack.onAdClose();
        }
        MainCustomNativeAdCallBack mainCustomNativeAdCallBack2 = this.owner.adapter.callback;
        if (mainCustomNativeAdCallBack2 != null) {
            mainCustomNativeAdCallBack2.onAdClose();
        }
    }
}
