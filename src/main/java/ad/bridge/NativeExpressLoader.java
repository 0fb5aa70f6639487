/*
 * Loads and renders a native express ad. load stores the activity, callback and requested size,
 * then initializes the SDK with the app id and key from requestParams, and AtNativeInitCallback
 * continues from there. The listeners built with this loader report load results, interactions and
 * close clicks back through its fields. renderAd turns the loaded nativeAd into a view and passes
 * it to callback.onAdLoaded.
 */
package ad.bridge;

import android.app.Activity;

import com.secmtp.sdk.nativead.api.ATNative;
import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainNativeAdCallBack;
import com.yk.e.util.AdLog;

import ad.adapter.TopOnNativeAd;
import ad.slice.AdLoadCallback3;
import ad.support.AdCacheUtil;
import ads.cache.AdRequestParams;

public final class NativeExpressLoader extends NativeLoaderBase {

    public int loadState = 0;
    public Activity activity;
    public String scenarioId = "";
    public int expressWidth;
    public int expressHeight;
    public MainNativeAdCallBack callback;
    public ATNative nativeAd;
    public final AtNativeNetworkListener loadListener = new AtNativeNetworkListener(this);
    public final AtNativeEventForwarder interactionListener = new AtNativeEventForwarder(this);
    public final NativeDislikeListener dislikeListener = new NativeDislikeListener(this);

    public NativeExpressLoader() {
        super(0);
    }

    /**
     * Builds the view for the loaded native ad and hands it to the callback.
     */
    public static void renderAd(final NativeExpressLoader loader) {
        // Records entry into the ad scenario named by unitId for this scene before the ad view is
        // built.
        ATNative.entryAdScenario(loader.scenarioId, loader.sceneId);
        final AdRequestParams params = loader.requestParams;
        final int adWidth;
        final int adHeight;
        // adType and timeout serve as the reference width and height, defaulting to 1056 by 465
        // when params are missing or zero.
        if (params == null || params.adType == 0) {
            adWidth = 1056;
        } else {
            adWidth = params.adType;
        }
        if (params == null || params.timeout == 0) {
            adHeight = 465;
        } else {
            adHeight = params.timeout;
        }
        final TopOnNativeAd adHolder = new TopOnNativeAd(loader.activity);
        adHolder.loadAd(loader.nativeAd, loader.sceneId, loader.interactionListener, loader.dislikeListener);
        // The size is resolved after loadAd has filled the holder, from the reference ratio and
        // the width and height that were passed to load.
        adHolder.calculateExpressSize(loader.activity, adWidth, adHeight, loader.expressWidth, loader.expressHeight);
        AdCacheUtil.register(adHolder.rootView);
        loader.callback.onAdLoaded(adHolder.rootView);
    }

    @Override
    public final void load(final Activity activity, final int expressWidth, final int expressHeight, final AdLoadCallback3 callback) {
        this.activity = activity;
        this.callback = callback;
        this.expressWidth = expressWidth;
        this.expressHeight = expressHeight;
        try {
            String appId = requestParams.appId;
            String appKey = requestParams.placementId;
            scenarioId = requestParams.unitId;
            MaterialAdHost.initWithPosId(activity, appId, appKey, new AtNativeInitCallback(this, activity));
        } catch (Exception exception) {
            AdLog.e(exception.getMessage(), exception);
            // Failures while reading params or starting init, such as a null requestParams, are
            // logged and go to handleError instead of propagating to the caller.
            handleError(exception);
        }
    }

    @Override
    public final boolean isPreloadable() {
        return true;
    }
}
