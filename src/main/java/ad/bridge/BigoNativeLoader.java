/*
 * Starts a Bigo native ad request. load stores the callback and the unit id from requestParams,
 * then initializes the SDK with the app id. BigoNativeLoadCallback carries on with the activity,
 * size and callback once init completes.
 */
package ad.bridge;

import android.app.Activity;

import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainNativeAdCallBack;

import ad.slice.AdLoadCallback3;

import sg.bigo.ads.api.NativeAd;

public final class BigoNativeLoader extends NativeLoaderBase {

    public MainNativeAdCallBack callback;
    public String posId = "";
    public NativeAd nativeAd;
    /**
     * Built with this loader, so its events read callback and sceneId from here; load must have
     * set callback before they arrive.
     */
    public final BigoAdListener adListener = new BigoAdListener(this);

    public BigoNativeLoader() {
        super(0);
    }

    @Override
    public final void load(final Activity activity, final int width, final int height, final AdLoadCallback3 callback) {
        this.callback = callback;
        String appId = requestParams.appId;
        posId = requestParams.unitId;
        MaterialAdHost.initSdk(activity, appId, new BigoNativeLoadCallback(this, activity, width, height, callback));
    }
}
