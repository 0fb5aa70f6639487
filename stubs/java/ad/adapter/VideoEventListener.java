// Stand-in for ad.adapter.VideoEventListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.adapter;

/**
 * Told when an ad's video starts.
 */
public interface VideoEventListener {
    void onVideoStart();
}
