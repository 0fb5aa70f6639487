/*
 * Connects a pause-interstitial placement to the shared AdAdapterBase flow. requestAd asks MainSDK
 * for a slot through PauseInterstitialListenerAdapter. loadAdInternal creates a
 * PauseInterstitialLoader configured from this object's fields. onAdLoaded installs a
 * PauseMaterialListener and passes the built view to MainMaterialCallback. closeOnBack and
 * retryOnFail are copied into each loader when it is created. The offsets are also read again when
 * the view is built. Cache state lives in one static PauseCacheHolder that every instance shares.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import com.yk.e.MainSDK;
import com.yk.e.callBack.MainMaterialCallback;
import com.yk.e.util.AdLog;

import ad.slice.AdAdapterBase;
import ad.slice.AdLoaderCore;
import ad.slice.PauseInterstitialLoader;

import ads.cache.AdCacheEntry;
import ads.cache.PauseCacheHolder;
import ads.cache.AdCacheData;
import ads.load.AdCacheResult;

import org.json.JSONArray;

public final class PauseInterstitialAd
        extends AdAdapterBase {

    public final Activity viewActivity;
    public final MainMaterialCallback materialCallback;

    public int offsetX, offsetY;
    /**
     * Defaults are false and true. Both values are copied into the loader before loadAd runs, so
     * set them before loading.
     */
    public boolean closeOnBack = false;
    public boolean retryOnFail = true;

    public PauseInterstitialAd(
            Activity activity, String adUnitId, MainMaterialCallback callback) {
        super(activity, "暂停插屏", adUnitId, callback);
        this.viewActivity = activity;
        this.materialCallback = callback;
    }

    @Override
    public int getAdType() {
        return 28;
    }

    @Override
    public AdCacheResult loadAdInternal(int heightRatio, Object... args) {
        PauseLoadListener listener = new PauseLoadListener(this);
        PauseInterstitialLoader pauseLoader = new PauseInterstitialLoader(activity, adUnitId, listener);
        // The result is created empty here and returned as is.
        AdCacheResult cacheResult = new AdCacheResult();
        pauseLoader.setLoadTimeOut(loadTimeout);
        pauseLoader.offsetX = offsetX;
        pauseLoader.offsetY = offsetY;
        pauseLoader.closeOnBack = closeOnBack;
        pauseLoader.retryOnFail = retryOnFail;
        pauseLoader.loadAd();
        pauseLoader.startLoadData((Integer) args[0], (JSONArray) args[1]);
        pauseLoader.setRefreshAdCache(cacheEnabled);
        listener.adLoader = pauseLoader;
        listener.owner = this;
        return cacheResult;
    }

    @Override
    public AdCacheEntry getCacheEntry() {
        // Lazily create the shared holder with double-checked locking
        if (PauseCacheHolder.instance == null) {
            synchronized (PauseCacheHolder.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a holder.
                if (PauseCacheHolder.instance == null) {
                    PauseCacheHolder.instance = new PauseCacheHolder();
                }
            }
        }
        return PauseCacheHolder.instance;
    }

    @Override
    public void requestAd() {
        super.requestAd();
        MainSDK.getInstance().reqPauseInterstitialAd(activity, getAdType(), placement, adUnitId, new PauseInterstitialListenerAdapter(this));
    }

    @Override
    public void onAdLoaded(AdLoaderCore adLoader, AdCacheData cacheData) {
        super.onAdLoaded(adLoader, cacheData);
        try {
            PauseInterstitialLoader pauseLoader = (PauseInterstitialLoader) adLoader;
            // The loader's listener is replaced before the caller gets the view.
            pauseLoader.materialAdListener = new PauseMaterialListener(this);

            View adView = buildAdView(viewActivity, cacheData.view, 1000, 570, offsetX, offsetY, false);
            if (materialCallback != null) {
                materialCallback.onAdLoaded(adView);
            }
        } catch (Exception e) {
            // Any failure, including a wrong loader type at the cast, is logged and reported
            // instead of thrown, and it skips materialCallback.onAdLoaded.
            AdLog.e(e.getMessage(), e);
            reportError(e);
        }
    }

    @Override
    public void onAdFail(int errorCode, String errorMsg) {
        // The base class handles the failure first, and the caller's callback is optional.
        super.onAdFail(errorCode, errorMsg);
        if (materialCallback != null) {
            materialCallback.onAdFail(errorCode, errorMsg);
        }
    }

}
