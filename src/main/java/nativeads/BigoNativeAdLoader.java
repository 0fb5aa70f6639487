/*
 * Starts a Bigo native ad request. loadAd stores the caller's callback and takes the placement id
 * from the inherited request params, then initializes the SDK. NativeAdLoadListener later stores
 * the loaded ad in nativeAd and reports back through callback.
 */
package nativeads;

import android.app.Activity;

import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainWdNativeAdCallback;

import ad.slice.AdLoadCallback;

import ads.cache.AdRequestParams;

import sg.bigo.ads.api.NativeAd;

public final class BigoNativeAdLoader extends AbstractNativeAdLoader {
    public NativeAd nativeAd;
    public MainWdNativeAdCallback callback;
    public String placementId = "";

    public final AdInteractionAdapter interactionListener = new AdInteractionAdapter(this);

    public BigoNativeAdLoader() {
        super(0);
    }

    @Override
    public final void loadAd(Activity activity, AdLoadCallback iAdListener) {
        this.callback = iAdListener;
        // requestParams must already be set when loadAd runs. The callback is stored before SDK
        // init starts, so it is in place when results come back.
        AdRequestParams params = this.requestParams;
        String appId = params.appId;
        placementId = params.unitId;
        MaterialAdHost.initSdk(activity, appId, new BigoNativeCallback(this, activity));
    }
}
