/*
 * Loads and renders one native ad in two stages. loadAd stores the activity, the callback and the
 * unit id from the inherited request parameters, then starts initialisation with a load callback
 * bound to this loader. Any exception is logged and passed to handleException. When the network
 * listener finds the ad ready, it calls renderAd, which inflates the custom layout, binds the ad's
 * material into it, caches the root view and hands it to adCallback. The three listener fields
 * share this loader's state.
 */
package ad.admob;

import ad.adapter.FragmentLifecycleListener;
import ad.adapter.NativeViewHolder;
import ads.cache.AdRequestParams;
import ad.slice.NativeAdCallback;
import util.AdCacheUtil;
import util.AdMaterialBinder;

import android.app.Activity;
import android.widget.LinearLayout;

import com.secmtp.sdk.nativead.api.ATNative;
import com.secmtp.sdk.nativead.api.ATNativeAdView;
import com.secmtp.sdk.nativead.api.ATNativePrepareInfo;
import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainCustomNativeAdCallBack;
import com.yk.e.util.AdLog;
import com.yk.e.util.Constant;
import com.yk.e.util.IDUtil;

public final class NativeAdLoader2 extends BaseAdLoader {
    public Activity activity;
    public String unitId = "";
    /**
     * NetworkLoadListener makes an extra request only while this is 0, and increments it when it
     * does.
     */
    public int retryCount = 0;
    public MainCustomNativeAdCallBack adCallback;
    /**
     * Must be set before the network listener fires or renderAd runs, because both use it without
     * a null check.
     */
    public ATNative atNative;
    /**
     * Filled by renderAd. Its rootView is the view that is cached and passed to onAdLoaded.
     */
    public NativeViewHolder adHolder;
    public final NetworkLoadListener networkListener = new NetworkLoadListener(this);
    public final NativeEventListener eventListener = new NativeEventListener(this);
    public final DislikeListener dislikeListener = new DislikeListener(this);

    public NativeAdLoader2() {
        super(0);
    }

    @Override
    public void setPosition(int position) {
        // No implementation needed for this loader
    }

    @Override
    public void loadAd(Activity activity, final NativeAdCallback callback) {
        try {
            this.activity = activity;
            this.adCallback = callback;
            
            AdRequestParams params = requestParams;
            String appId = params.appId;
            String placementId = params.placementId;
            this.unitId = params.unitId;
            
            AtLoadCallback loadCallback = new AtLoadCallback(this, activity);
            // Nothing is returned to the caller here; the view reaches the caller only through
            // adCallback.onAdLoaded in renderAd.
            MaterialAdHost.init(activity, appId, placementId, loadCallback);
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            handleException(e);
        }
    }

    @Override
    public boolean isNativeAd() {
        return true;
    }

    /**
     * Static, and called by NetworkLoadListener after checkAdStatus reports ready. It reads
     * activity, atNative, placementId and the listeners from the loader, so loadAd and the setup
     * of atNative must come first.
     */
    public static void renderAd(NativeAdLoader2 loader) {
        ATNative.entryAdScenario(loader.unitId, loader.placementId);
        Activity act = loader.activity;
        // Each render makes a new holder, replacing the earlier one.
        loader.adHolder = new NativeViewHolder(act);
        NativeViewHolder holder = loader.adHolder;
        ATNative atNS = loader.atNative;
        String placementId = loader.placementId;
        NativeEventListener eventListener = loader.eventListener;
        DislikeListener dislike = loader.dislikeListener;

        String viewName = "main_layout_native_topon_cust";
        int rLayoutId = IDUtil.getLayoutID(act, viewName);
        // Inflated without a parent, so the root view stays detached until the caller attaches it.
        holder.rootView = act.getLayoutInflater().inflate(rLayoutId, null);
        // Readiness is checked again here. If the ad is not ready, binding is skipped, but the
        // newly inflated layout is still cached and passed to onAdLoaded.
        boolean isReady = atNS.checkAdStatus().isReady();
        if(isReady) {
            if (holder.adContainer == null) {
                holder.adContainer = (ATNativeAdView) holder.rootView.findViewById(IDUtil.getViewID(act, "ad_container"));
            }
            if (holder.selfRenderView == null) {
                holder.selfRenderView = (LinearLayout) holder.rootView.findViewById(IDUtil.getViewID(act, "native_selfrender_view"));
            }
            ATNativeAdView adContainer = holder.adContainer;

            // Fetch the ready ad and attach the listeners
            holder.nativeAd = atNS.getNativeAd(placementId);
            holder.nativeAd.setNativeEventListener(eventListener);
            if (dislike != null) {
                holder.nativeAd.setDislikeCallbackListener(dislike);
            }
            if (holder.nativeAd != null) {
                // bind receives info before prepare uses it, so binding has to come before
                // prepare.
                ATNativePrepareInfo info = new ATNativePrepareInfo();
                AdMaterialBinder.bind(act, holder.nativeAd.getAdMaterial(), holder.rootView, true, info);
                holder.nativeAd.renderAdContainer(adContainer, holder.selfRenderView);
                holder.nativeAd.prepare(adContainer, info);
            }
            FragmentLifecycleListener fragmentListener = new FragmentLifecycleListener(holder);
            // Registers a listener holding this holder on the activity, once for each ready
            // render.
            Constant.addFragmentListener(act, fragmentListener);
        }

        // The view is cached before onAdLoaded, so it is already in the cache when the callback
        // runs.
        AdCacheUtil.cache(loader.adHolder.rootView);
        loader.adCallback.onAdLoaded(loader.adHolder.rootView);
    }
    
}
