// Stand-in for ads.cache.SplashCacheManager (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.cache;

/**
 * The cache of splash ads (one for the app).
 */
public final class SplashCacheManager extends AdCacheEntry {
    private static final SplashCacheManager INSTANCE = new SplashCacheManager();

    private SplashCacheManager() {
    }

    public static SplashCacheManager getInstance() {
        return INSTANCE;
    }
}
