// Stand-in for ads.cache.AdCacheEntry (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.cache;

/**
 * The cache of one ad format (splash, MREC, pause interstitial); see the subclasses.
 */
public abstract class AdCacheEntry {
}
