/*
 * Starts a native banner request. load records the callback and the app and unit ids from
 * requestParams, logs them, and initializes the SDK with the application context.
 * VungleInitListener then continues with the activity, and callbackAdapter relays ad events back
 * through this loader's fields.
 */
package ad.bridge;

import android.app.Activity;

import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainNativeAdCallBack;
import com.yk.e.util.AdLog;

import ad.slice.AdLoadCallback3;

public final class NativeBannerLoader extends NativeLoaderBase {

    public String appId = "";
    public String posId = "";
    public MainNativeAdCallBack callback;
    public final VungleNativeAdListener callbackAdapter = new VungleNativeAdListener(this);

    public NativeBannerLoader() {
        super(0);
    }

    @Override
    public final void load(final Activity activity, final int slotWidth, final int slotHeight, final AdLoadCallback3 callback) {
        this.callback = callback;
        appId = requestParams.appId;
        posId = requestParams.unitId;
        AdLog.d("appID " + appId + ", posID " + posId);
        MaterialAdHost.initSdk(activity.getApplicationContext(), appId, new VungleInitListener(this, activity));
    }
}
