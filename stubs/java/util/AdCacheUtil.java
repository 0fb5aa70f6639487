// Stand-in for util.AdCacheUtil (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package util;

import android.view.View;

/**
 * ad.util.AdCacheUtil under the name this adapter family uses.
 */
public final class AdCacheUtil {
    private AdCacheUtil() {
    }

    public static void cache(View view) {
        ad.util.AdCacheUtil.release(view);
    }
}
