// Stand-in for ads.cache.PauseCacheHolder (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.cache;

/**
 * The cache of pause-interstitial ads; its one instance is made lazily by its first user.
 */
public final class PauseCacheHolder extends AdCacheEntry {
    public static volatile PauseCacheHolder instance;
}
