// Stand-in for com.vungle.ads.NativeAd (Vungle/Liftoff SDK, com.vungle:vungle-ads), not served by any registry.
package com.vungle.ads;

import android.content.Context;

/**
 * A native ad (see BaseAd).
 */
public final class NativeAd extends BaseAd {
    public NativeAd(Context context, String placementId) {
    }
}
