// Stand-in for the load listener of ad.slice.BaseSliceLoader (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.slice;

import ads.cache.AdCacheData;

/**
 * How a slice load ended: the loader and the cached ad it chose, or why none could be shown.
 */
public interface SliceLoadListener {
    void onAdLoaded(AdLoaderCore loader, AdCacheData cacheData);

    void onAdFail(int errorCode, String errorMsg);
}
