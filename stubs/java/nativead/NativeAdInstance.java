// Stand-in for nativead.NativeAdInstance (the in-house ad SDK's custom-layout native ad), not served by any registry.
package nativead;

import android.app.Activity;

import com.wangxiong.sdk.view.CustomNativeLoader;
import com.yk.e.callBack.MainCustomNativeAdCallBack;

/**
 * One custom-layout native ad of a slot; loading and expiry are those of the SDK's custom native
 * loader stand-in (com.wangxiong.sdk.view.CustomNativeLoader).
 */
public class NativeAdInstance {
    /** The layout to draw the ad in, and how long a load may take (ms). */
    public int layoutId;
    public int loadTimeOut;
    private final CustomNativeLoader loader;

    public NativeAdInstance(Activity activity, String adSlotId, MainCustomNativeAdCallBack callBack) {
        loader = new CustomNativeLoader(activity, adSlotId, callBack);
    }

    public void load() {
        loader.setLayoutID(layoutId);
        loader.loadAd();
    }

    public boolean isExpired() {
        return loader.isExpired();
    }
}
