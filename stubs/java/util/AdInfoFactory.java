// Stand-in for util.AdInfoFactory (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package util;

import android.content.Context;

/**
 * The app's name, as an ad network shows it with the app's logo.
 */
public final class AdInfoFactory {
    private AdInfoFactory() {
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
