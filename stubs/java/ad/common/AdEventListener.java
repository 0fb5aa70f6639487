// Stand-in for ad.common.AdEventListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.common;

/**
 * ad.support.AdEventListener under the name this adapter family uses.
 */
public interface AdEventListener extends ad.support.AdEventListener {
}
