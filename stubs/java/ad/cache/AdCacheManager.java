// Stand-in for ad.cache.AdCacheManager (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.cache;

/**
 * Finds the ad cache of a slice. The caches are filled by the network loaders of the mediation
 * layer, and none of those is part of this tree, so no slice has a cache.
 */
public final class AdCacheManager {
    private static final AdCacheManager INSTANCE = new AdCacheManager();

    private AdCacheManager() {
    }

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    /** The slice's cache, or null when it has none. */
    public AdCache getAdCache(int sliceId) {
        return null;
    }
}
