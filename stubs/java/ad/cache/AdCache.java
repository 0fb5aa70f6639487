// Stand-in for ad.cache.AdCache (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.cache;

import ads.cache.AdCacheData;

/**
 * The loaded ads kept for one slice, per slot.
 */
public interface AdCache {
    /** Starts loading the next ad for the slot into the cache; 0 when a load started. */
    int loadNextAd(String slotId);

    /** Takes the best cached ad of the slot, or null. */
    AdCacheData getCacheData(String slotId);
}
