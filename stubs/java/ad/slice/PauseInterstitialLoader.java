// Stand-in for ad.slice.PauseInterstitialLoader (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.slice;

import android.app.Activity;

import com.yk.e.callBack.MainMaterialCallback;

/**
 * The slice loader of a pause-interstitial (material) placement.
 */
public final class PauseInterstitialLoader extends BaseSliceLoader {
    /** Where the shown ad reports its events. */
    public MainMaterialCallback materialAdListener;
    /** How far the ad is moved from its place, in pixels. */
    public int offsetX;
    public int offsetY;
    /** Whether the back key closes the ad. */
    public boolean closeOnBack;
    /** Whether a failed network is retried. */
    public boolean retryOnFail;

    public PauseInterstitialLoader(Activity activity, String adUnitId, SliceLoadListener listener) {
        super(activity, adUnitId, listener);
    }
}
