// Stand-in for nativeads.NativeAdLoadedListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package nativeads;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.yk.e.util.IDUtil;

import ad.adapter.AdLoadResult;

/**
 * Keeps the AdMob native ad of a small native adapter and builds its square view (dp_135).
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoadCallback owner;

    public NativeAdLoadedListener(NativeAdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        Activity activity = owner.activity;
        GoogleNativeAdLoader loader = owner.loader;
        loader.nativeAd = nativeAd;
        int size = activity.getResources().getDimensionPixelOffset(IDUtil.getDimen(activity, "dp_135"));
        loader.adHandler = new AdLoadResult(activity, nativeAd);
        loader.adHandler.load(activity, size, size, size, size);
    }
}
