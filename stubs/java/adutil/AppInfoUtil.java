// Stand-in for adutil.AppInfoUtil (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package adutil;

import com.yk.e.object.AdInfo;

/**
 * ad.util.AdInfoFactory.buildAdInfo under the name the app-open adapters use.
 */
public final class AppInfoUtil {
    private AppInfoUtil() {
    }

    public static AdInfo buildAdInfo(Object thirdInfo, Object source) {
        return ad.util.AdInfoFactory.buildAdInfo(thirdInfo, source);
    }
}
