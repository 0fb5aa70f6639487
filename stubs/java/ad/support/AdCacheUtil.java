// Stand-in for ad.support.AdCacheUtil (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.support;

import android.view.View;

/**
 * ad.util.AdCacheUtil under the name this adapter family uses.
 */
public final class AdCacheUtil {
    private AdCacheUtil() {
    }

    public static void register(View view) {
        ad.util.AdCacheUtil.release(view);
    }
}
