// Stand-in for ad.util.AdInfoFactory (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.util;

import android.app.Activity;
import android.content.res.Configuration;

import com.yk.e.object.AdInfo;

/**
 * Builds the AdInfo handed to onAdShow. The other AdInfoFactory helpers of the adapter families
 * (adinfo, ad.support, ads.util, ads.info, support, adcore, applovin) do the same under their
 * names and hand on to this one.
 */
public final class AdInfoFactory {
    private AdInfoFactory() {
    }

    /**
     * The network's own info when it is an AdInfo already (e.g. filled from a paid event), else a
     * new one; a network name given as source is set when the info names none.
     */
    public static AdInfo create(Object thirdInfo, Object source) {
        AdInfo info = thirdInfo instanceof AdInfo ? (AdInfo) thirdInfo : new AdInfo();
        if (info.getNetworkName() == null && source instanceof String && !((String) source).isEmpty()) {
            info.setNetworkName((String) source);
        }
        return info;
    }

    public static AdInfo buildAdInfo(Object thirdInfo, Object source) {
        return create(thirdInfo, source);
    }

    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
