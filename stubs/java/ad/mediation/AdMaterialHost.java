// Stand-in for ad.mediation.AdMaterialHost (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.mediation;

import com.yk.e.callBack.MainMaterialCallback;

/**
 * A material ad that can be closed, with the callback its close is reported to (see
 * CloseClickListener3).
 */
public abstract class AdMaterialHost extends AbstractAdController {
    public MainMaterialCallback callback;
}
