// Stand-in for ads.AdShower (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads;

import android.app.Activity;

import com.yk.e.object.MainParams;
import com.yk.e.util.AdLog;

/**
 * Shows the SDK's follow-up ad of a type for a placement (e.g. after a click on the SDK's own
 * interstitial). Those ads come from the SDK's ad server, which is not part of this tree, so no ad
 * is ever there to show: the request is only logged.
 */
public final class AdShower {
    public static AdShower instance;

    public void show(Activity activity, int adType, MainParams adInfo, String adPlcID, boolean preload) {
        AdLog.i("AdShower", "no ad of type " + adType + " for placement " + adPlcID);
    }
}
