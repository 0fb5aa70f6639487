// Stand-in for ads.load.AdCacheResult (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.load;

/**
 * What starting a placement's load gives back; its load reports the outcome later.
 */
public final class AdCacheResult {
}
