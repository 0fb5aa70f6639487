// Stand-in for adcore.AdEventListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package adcore;

/**
 * ad.support.AdEventListener under the name this adapter family uses.
 */
public interface AdEventListener extends ad.support.AdEventListener {
}
