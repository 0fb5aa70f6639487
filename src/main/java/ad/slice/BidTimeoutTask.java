/*
 * Decides what a slice loader shows when its bidding wait times out. It returns early if the
 * loader has finished or is refreshing. Otherwise it asks the slice's cache to load the next ad
 * for the slot and counts the refresh. It then picks the higher-revenue ad between the shared
 * cache and the loader's own cacheData, falling back to the backstop entry. The chosen ad is
 * shown; if there is none, the load fails with a render-failed code.
 */
package ad.slice;

import com.yk.e.object.AdSdkStateCode;
import com.yk.e.util.AdLog;

import ad.cache.AdCache;
import ad.cache.AdCacheManager;
import ads.cache.AdCacheData;

public final class BidTimeoutTask implements TimeoutCallback {
    public final BaseSliceLoader loader;

    public BidTimeoutTask(BaseSliceLoader adapter) {
        this.loader = adapter;
    }

    @Override
    public final void onTimeout() {
        AdCacheData adCacheData;
        if (this.loader.isFinished()) {
            return;
        }
        if (this.loader.isRefresh) {
            AdLog.i("BaseSliceLoader", "bid time out from refresh");
            return;
        }
        AdCacheManager adCacheManager = AdCacheManager.getInstance();
        int sliceId = this.loader.getSliceId();
        String slotId = this.loader.slotId;
        AdCache adCache = adCacheManager.getAdCache(sliceId);
        // loadResult is 0 only when loadNextAd returns 0; a missing cache or any nonzero return
        // gives 1.
        int loadResult;
        if (adCache == null) {
            AdLog.i("AdCacheRefreshUtils", "loadNextAd, adCache is null");
            loadResult = 1;
        } else if (adCache.loadNextAd(slotId) == 0) {
            loadResult = 0;
        } else {
            loadResult = 1;
        }
        BaseSliceLoader baseSliceLoader = this.loader;
        // This check only logs and does not change the flow.
        if (baseSliceLoader.cacheData == null && loadResult == 0 && baseSliceLoader.backstopCacheData == null) {
            AdLog.i("BaseSliceLoader", "ad cache is null");
        }
        BaseSliceLoader baseSliceLoader1 = this.loader;
        // The increment holds the loader's monitor, so it is atomic with respect to other code
        // synchronized on the loader.
        synchronized (baseSliceLoader1) {
            baseSliceLoader1.refreshCount++;
        }
        if (this.loader.isCacheReady()) {
            adCacheData = this.loader.getAdCache().getCacheData(this.loader.slotId);
        } else {
            adCacheData = null;
        }
        AdLog.i("BaseSliceLoader", "is read cache list, state = " + this.loader.isCacheReady());
        BaseSliceLoader baseSliceLoader2 = this.loader;
        AdCacheData adCacheData2 = baseSliceLoader2.cacheData;
        // Use whichever cached ad has the higher revenue
        if (adCacheData != null && (adCacheData2 == null || adCacheData.revenue > adCacheData2.revenue)) {
            // Ties keep the loader's own entry because the comparison is strict: 0.5 against 0.5
            // keeps cacheData, while 0.8 against 0.5 picks the shared entry.
            adCacheData2 = adCacheData;
        }
        if (adCacheData2 == null) {
            adCacheData2 = baseSliceLoader2.backstopCacheData;
            AdLog.i("BaseSliceLoader", "set backstopCacheData");
        } else {
            // Clearing the backstop here means it is used only when both the shared entry and
            // cacheData are empty.
            baseSliceLoader2.backstopCacheData = null;
            AdLog.i("BaseSliceLoader", "destroy backstopCacheData");
        }
        if (adCacheData2 == null) {
            // This is reached only when cacheData, the shared cache entry and the backstop are all
            // null.
            this.loader.failLoad(AdSdkStateCode.THIRD_RENDER_FAILED, "load bidding ad time out!");
        } else {
            this.loader.showCache(adCacheData2, "time out");
        }
    }
}
