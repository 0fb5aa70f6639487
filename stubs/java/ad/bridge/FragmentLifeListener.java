// Stand-in for ad.bridge.FragmentLifeListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.bridge;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

import ad.util.AdInfoFactory;

/**
 * Renders a loaded Facebook native banner (NativeBannerRenderer, on the UI thread) and passes its
 * events to the loader's callback.
 */
public final class FragmentLifeListener implements NativeAdListener {
    public final BannerAdLoader holder;

    public FragmentLifeListener(BannerAdLoader holder) {
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        holder.activity.runOnUiThread(new NativeBannerRenderer(this));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        holder.reportError(adError.getErrorCode() + ", " + adError.getErrorMessage());
    }

    @Override
    public void onAdClicked(Ad ad) {
        holder.callback.onAdClick();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        holder.callback.onAdShow(AdInfoFactory.create(null, holder.sourceName));
    }
}
