/*
 * A Runnable that forwards a click to the owner's MainAdCallBack when one is set.
 */
package ads.reward;

import com.yk.e.callBack.MainAdCallBack;

public final class PreloadClickTask implements Runnable {
    public final PreloadAdHolder owner;

    public PreloadClickTask(PreloadAdHolder preloadAdHolder) {
        this.owner = preloadAdHolder;
    }

    @Override
    public final void run() {
        // The field is read once, so the null check and the call use the same reference.
        MainAdCallBack callback = owner.callback;
        if (callback != null) {
            callback.onAdClick();
        }
    }
}
