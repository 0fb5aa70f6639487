// Stand-in for render.AdMaterialBinder (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package render;

import android.app.Activity;
import android.view.View;

import com.secmtp.sdk.nativead.api.ATNativeMaterial;
import com.secmtp.sdk.nativead.api.ATNativePrepareInfo;

/**
 * util.AdMaterialBinder under the name the express adapters use.
 */
public final class AdMaterialBinder {
    private AdMaterialBinder() {
    }

    public static void bind(Activity activity, ATNativeMaterial material, View root, boolean customLayout, ATNativePrepareInfo prepareInfo) {
        util.AdMaterialBinder.bind(activity, material, root, customLayout, prepareInfo);
    }
}
