// Stand-in for ads.reward.FacebookAdUtils (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.reward;

import android.app.Activity;

import com.yk.e.object.AdInfo;

/**
 * Helpers of the rewarded adapters.
 */
public final class FacebookAdUtils {
    private FacebookAdUtils() {
    }

    /** ad.util.AdInfoFactory under the name the rewarded adapters use. */
    public static final class AdInfoFactory {
        private AdInfoFactory() {
        }

        public static AdInfo createAdInfo(Object thirdInfo, Object source) {
            return ad.util.AdInfoFactory.create(thirdInfo, source);
        }

        public static boolean isLandscape(Activity activity) {
            return ad.util.AdInfoFactory.isLandscape(activity);
        }
    }
}
