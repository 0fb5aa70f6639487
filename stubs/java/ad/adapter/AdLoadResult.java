// Stand-in for ad.adapter.AdLoadResult (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * A loaded AdMob native ad and the view it is shown in (adView), sized by load().
 */
public final class AdLoadResult {
    public final NativeAd nativeAd;
    public NativeAdView adView;

    public AdLoadResult(Activity activity, NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    /** Builds the ad's view with the size AdViewSize.fit gives (0 for a side: from the ratio). */
    public void load(Activity activity, int refWidth, int refHeight, int width, int height) {
        int[] size = AdViewSize.fit(activity, refWidth, refHeight, width, height);
        adView = new NativeAdView(activity);
        adView.setLayoutParams(new ViewGroup.LayoutParams(size[0], size[1]));
    }
}
