// Stand-in for ad.util.AdCacheUtil (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Frees an ad's view from the layout it sits in: before the view is handed to the app (which
 * adds it to its own container) and when the ad is closed. The other AdCacheUtil helpers of the
 * adapter families (ad.support, ad.common, adutil, adcore, common, support, util) do the same under
 * their names and hand on to this one.
 */
public final class AdCacheUtil {
    private AdCacheUtil() {
    }

    public static void release(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void cacheAd(View view) {
        release(view);
    }
}
