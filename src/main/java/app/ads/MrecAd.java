/*
 * Connects an MREC placement to the shared AdAdapterBase flow. requestAd asks MainSDK for a slot
 * and gets the answer through MrecListenerAdapter. loadAdInternal builds an MrecLoader whose
 * MrecLoadListener points back here. onAdLoaded wraps the loaded view and hands it to the caller's
 * MainMRECCallBack. offsetX and offsetY are state shared between loading and view building, so set
 * them before a load. Failures reach the base class first and the optional callback second.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import com.yk.e.MainSDK;
import com.yk.e.callBack.MainMRECCallBack;
import com.yk.e.util.AdLog;

import ad.slice.AdAdapterBase;
import ad.slice.AdLoaderCore;
import ad.slice.MrecLoader;

import ads.cache.AdCacheEntry;
import ads.cache.MrecCacheManager;
import ads.cache.AdCacheData;
import ads.load.AdCacheResult;
import ads.mrec.BaseSliceLoader;

import org.json.JSONArray;

public final class MrecAd
        extends AdAdapterBase {

    public final Activity viewActivity;
    public final MainMRECCallBack mrecCallback;

    /**
     * Copied into each new MrecLoader and read again in onAdLoaded when the view is built, so a
     * change affects the next load or view.
     */
    public int offsetX, offsetY;

    public MrecAd(
            Activity activity, String adUnitId, MainMRECCallBack callback) {
        super(activity, "MREC", adUnitId, callback);
        this.viewActivity = activity;
        this.mrecCallback = callback;
    }

    @Override
    public int getAdType() {
        return 31;
    }

    @Override
    public AdCacheResult loadAdInternal(int heightRatio, Object... args) {
        MrecLoadListener listener = new MrecLoadListener(this);
        MrecLoader mrecLoader = new MrecLoader(activity, adUnitId, listener);
        AdCacheResult cacheResult = new AdCacheResult();
        mrecLoader.setLoadTimeOut(loadTimeout);
        mrecLoader.loadAd();
        mrecLoader.offsetX = offsetX;
        mrecLoader.offsetY = offsetY;
        mrecLoader.startLoadData((Integer) args[0], (JSONArray) args[1]);
        // Each call creates a new loader and listener, so state from an earlier load is not reused
        // here.
        mrecLoader.setRefreshAdCache(cacheEnabled);
        listener.adLoader = mrecLoader;
        listener.owner = this;
        listener.flag = (args.length >= 3 ? (Boolean) args[2] : false);
        return cacheResult;
    }

    @Override
    public AdCacheEntry getCacheEntry() {
        return MrecCacheManager.getInstance();
    }

    @Override
    public void requestAd() {
        super.requestAd();
        MainSDK.getInstance().reqMrec(activity, getAdType(), placement, adUnitId, new MrecListenerAdapter(this));
    }

    @Override
    public void onAdLoaded(AdLoaderCore adLoader, AdCacheData cacheData) {
        super.onAdLoaded(adLoader, cacheData);
        try {
            MrecLoader mrecLoader = (MrecLoader) adLoader;
            mrecLoader.adListener = new MrecAdListener2(this);
            // The adapter is marked not cached and paused before the view goes out, and the
            // finally below pairs the resume with that pause.
            BaseSliceLoader adapter = mrecLoader.adapter;

            if (adapter != null) adapter.cached = false;
            if (adapter != null) adapter.onPause();

            try {
                // The offsets are read from this object at this point, not from the loader.
                View adView = buildAdView(viewActivity, cacheData.view, 1000, 570, offsetX, offsetY, false);
                if (mrecCallback != null) mrecCallback.onAdLoaded(adView);
            } finally {
                // The adapter paused above is resumed, even if the callback replaced the loader's
                if (adapter != null) adapter.onResume();
            }
        } catch (Exception e) {
            // Failures are logged and reported instead of rethrown, so a bad cast or view error
            // skips mrecCallback.onAdLoaded.
            AdLog.e(e.getMessage(), e);
            reportError(e);
        }
    }

    @Override
    public void onAdFail(int errorCode, String errorMsg) {
        // Base handling runs before the caller hears of the failure, and the caller's callback is
        // optional.
        super.onAdFail(errorCode, errorMsg);
        if (mrecCallback != null) {
            mrecCallback.onAdFail(errorCode, errorMsg);
        }
    }

}
