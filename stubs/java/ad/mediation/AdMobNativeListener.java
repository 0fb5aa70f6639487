// Stand-in for ad.mediation.AdMobNativeListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.mediation;

import com.google.android.gms.ads.nativead.NativeAd;

import ad.adapter.AdLoadResult;
import ads.cache.AdRequestParams;

/**
 * Keeps the AdMob native ad of a material adapter and builds its view (reference size adType x
 * timeout, 1000 x 570 when unset).
 */
public final class AdMobNativeListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdMobLoadCallback owner;

    public AdMobNativeListener(AdMobLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        GoogleNativeMaterialAd holder = owner.adHolder;
        holder.nativeAd = nativeAd;
        AdRequestParams params = holder.requestParams;
        int refWidth = params == null || params.adType == 0 ? 1000 : params.adType;
        int refHeight = params == null || params.timeout == 0 ? 570 : params.timeout;
        holder.adView = new AdLoadResult(owner.activity, nativeAd);
        holder.adView.load(owner.activity, refWidth, refHeight, holder.adWidth, holder.adHeight);
    }
}
