// Stand-in for ad.slice.BaseSliceLoader (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.slice;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.yk.e.util.AdLog;

import org.json.JSONArray;

import ad.cache.AdCache;
import ad.cache.AdCacheManager;
import ads.cache.AdCacheData;

/**
 * Loads one placement (slot) from the networks the ad server lists, with bidding: the best ad that
 * arrives before the load time-out wins, and when none has, BidTimeoutTask falls back to the ad
 * cache. No network adapter factory is part of this tree, so the listed sources are not loaded
 * here and every load ends through that time-out.
 */
public abstract class BaseSliceLoader extends AdLoaderCore {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Activity activity;
    public final String slotId;
    protected final SliceLoadListener listener;
    /** True while the load only refreshes the cache. */
    public boolean isRefresh;
    /** How often the cache was asked to refill for this slot. */
    public int refreshCount;
    /** The best ad this load got, and the fallback ad kept for when there is none. */
    public AdCacheData cacheData;
    public AdCacheData backstopCacheData;
    private int loadTimeOutSeconds = 5;
    private boolean refreshAdCache;
    private boolean finished;
    private int sliceId;

    protected BaseSliceLoader(Activity activity, String slotId, SliceLoadListener listener) {
        this.activity = activity;
        this.slotId = slotId;
        this.listener = listener;
    }

    public void setLoadTimeOut(int seconds) {
        this.loadTimeOutSeconds = seconds;
    }

    /** Whether the ad cache may be read (and refilled) for this slot. */
    public void setRefreshAdCache(boolean refreshAdCache) {
        this.refreshAdCache = refreshAdCache;
    }

    public void loadAd() {
        finished = false;
        AdLog.i("BaseSliceLoader", "load slot " + slotId);
    }

    /** Starts bidding for the slice among the given ad sources; the time-out ends it. */
    public void startLoadData(Integer sliceId, JSONArray adSources) {
        this.sliceId = sliceId == null ? 0 : sliceId;
        AdLog.i("BaseSliceLoader", "slice " + this.sliceId + ", sources " + (adSources == null ? 0 : adSources.length()));
        BidTimeoutTask timeoutTask = new BidTimeoutTask(this);
        MAIN.postDelayed(timeoutTask::onTimeout, loadTimeOutSeconds * 1000L);
    }

    public synchronized boolean isFinished() {
        return finished;
    }

    public int getSliceId() {
        return sliceId;
    }

    public AdCache getAdCache() {
        return AdCacheManager.getInstance().getAdCache(sliceId);
    }

    public boolean isCacheReady() {
        return refreshAdCache && getAdCache() != null;
    }

    /** Ends the load with the given cached ad. */
    public void showCache(AdCacheData data, String reason) {
        synchronized (this) {
            finished = true;
        }
        cacheData = data;
        AdLog.i("BaseSliceLoader", "show cache: " + reason);
        listener.onAdLoaded(this, data);
    }

    /** Ends the load without an ad. */
    public void failLoad(int errorCode, String errorMsg) {
        synchronized (this) {
            finished = true;
        }
        listener.onAdFail(errorCode, errorMsg);
    }
}
