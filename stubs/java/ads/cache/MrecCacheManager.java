// Stand-in for ads.cache.MrecCacheManager (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.cache;

/**
 * The cache of MREC ads (one for the app).
 */
public final class MrecCacheManager extends AdCacheEntry {
    private static final MrecCacheManager INSTANCE = new MrecCacheManager();

    private MrecCacheManager() {
    }

    public static MrecCacheManager getInstance() {
        return INSTANCE;
    }
}
