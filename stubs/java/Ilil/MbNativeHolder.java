// Stand-in for Ilil.MbNativeHolder (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package Ilil;

import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.mbridge.msdk.out.NativeAdvancedAdListener;

/**
 * The Mintegral advanced native ad of a banner slot: its ids, height (layoutType), handler and
 * listener.
 */
public final class MbNativeHolder {
    public final String unitId;
    public final String placementId;
    public final int layoutType;
    public final NativeAdvancedAdListener adListener;
    public MBNativeAdvancedHandler nativeHandler;

    public MbNativeHolder(String unitId, String placementId, int layoutType, NativeAdvancedAdListener adListener) {
        this.unitId = unitId;
        this.placementId = placementId;
        this.layoutType = layoutType;
        this.adListener = adListener;
    }
}
