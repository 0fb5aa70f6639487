// Stand-in for util.AdMaterialBinder (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package util;

import android.app.Activity;
import android.view.View;

import com.secmtp.sdk.nativead.api.ATNativeMaterial;
import com.secmtp.sdk.nativead.api.ATNativePrepareInfo;

/**
 * Binds a TopOn native ad's assets into its self-render layout and notes the clickable views in
 * the prepare info. No asset renderer is rebuilt here (and the TopOn stand-in serves no ad, so no
 * material ever arrives): nothing is drawn.
 */
public final class AdMaterialBinder {
    private AdMaterialBinder() {
    }

    public static void bind(Activity activity, ATNativeMaterial material, View root, boolean customLayout, ATNativePrepareInfo prepareInfo) {
    }
}
