// Stand-in for adapter.AdNativeResult (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package adapter;

import android.view.View;

/**
 * A rendered AppLovin native ad: the view it is cached under.
 */
public final class AdNativeResult {
    public final View cacheKey;

    public AdNativeResult(View cacheKey) {
        this.cacheKey = cacheKey;
    }
}
