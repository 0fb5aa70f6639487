/*
 * Connects a splash placement to the shared AdAdapterBase flow. requestAd asks MainSDK for a slot
 * through SplashListenerAdapter. loadAdInternal creates a SplashLoader that is given adContainer.
 * onAdLoaded installs a SplashAdListener and notifies MainSplashAdCallBack without passing any
 * view. dismissAd acts on the loader the base class holds in loader and calls prepare on that
 * loader's ad. refreshEnabled is copied into each new loader.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.yk.e.MainSDK;
import com.yk.e.callBack.MainSplashAdCallBack;
import com.yk.e.util.AdLog;

import ad.slice.AdAdapterBase;
import ad.slice.AdLoaderCore;
import ad.slice.SplashLoader;

import ads.adapter.AbstractAd;
import ads.cache.AdCacheEntry;
import ads.cache.SplashCacheManager;
import ads.cache.AdCacheData;
import ads.load.AdCacheResult;

import org.json.JSONArray;

public final class SplashAd2
        extends AdAdapterBase {

    public final ViewGroup adContainer;
    public final MainSplashAdCallBack splashCallback;
    /**
     * Read only when a loader is created, so a change takes effect from the next load.
     */
    public boolean refreshEnabled = true;

    public SplashAd2(Activity activity, String adUnitId, ViewGroup adContainer, MainSplashAdCallBack callback) {
        super(activity, "开屏", adUnitId, callback);
        this.splashCallback = callback;
        this.adContainer = adContainer;
    }

    @Override
    public int getAdType() {
        return 13;
    }

    @Override
    public AdCacheResult loadAdInternal(int heightRatio, Object... args) {
        SplashLoadListener listener = new SplashLoadListener(this);
        SplashLoader splashLoader = new SplashLoader(activity, adUnitId, adContainer, listener);
        AdCacheResult cacheResult = new AdCacheResult();
        splashLoader.setLoadTimeOut(loadTimeout);
        splashLoader.refreshEnabled = refreshEnabled;
        splashLoader.loadAd();
        splashLoader.startLoadData((Integer) args[0], (JSONArray) args[1]);
        splashLoader.setRefreshAdCache(cacheEnabled);
        listener.adLoader = splashLoader;
        listener.owner = this;
        listener.flag = (args.length >= 3 ? (Boolean) args[2] : false);
        return cacheResult;
    }

    @Override
    public AdCacheEntry getCacheEntry() {
        return SplashCacheManager.getInstance();
    }

    @Override
    public void requestAd() {
        super.requestAd();
        MainSDK.getInstance().reqSplashAd(activity, getAdType(), placement, adUnitId, 1, new SplashListenerAdapter(this));
    }

    /**
     * Only logs when the ad is destroyed or no loader exists yet. If loader holds another loader
     * type, the cast throws, and the outer catch reports the error.
     */
    public void dismissAd() {
        try {
            if (destroyed) {
                logError("SplashAd is destroyed!");
                return;
            }
            SplashLoader splashLoader = (SplashLoader) loader;
            if (splashLoader != null) {
                try {
                    AbstractAd adAdapter = splashLoader.ad;
                    if (adAdapter != null) adAdapter.prepare();
                } catch (Exception e) {
                    AdLog.e(e.getMessage(), e);
                }
            } else {
                logError("Sub AdLoader is null!");
            }
        } catch (Exception e) {
            reportError(e);
        }
    }

    @Override
    public void onAdLoaded(AdLoaderCore adLoader, AdCacheData cacheData) {
        super.onAdLoaded(adLoader, cacheData);
        try {
            ((SplashLoader) adLoader).adListener = new SplashAdListener(this);
            if (splashCallback != null) splashCallback.onAdLoaded();
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportError(e);
        }
    }

    @Override
    public void onAdFail(int errorCode, String errorMsg) {
        // The base class handles the failure before the optional caller callback.
        super.onAdFail(errorCode, errorMsg);
        if (splashCallback != null) {
            splashCallback.onAdFail(errorCode, errorMsg);
        }
    }

}
