// Stand-in for nativeads.FacebookLifeHelper (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package nativeads;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAdView;

import ad.util.AdInfoFactory;

/**
 * Shows a loaded Facebook native banner of a small native adapter and passes its events on.
 */
public final class FacebookLifeHelper implements NativeAdListener {
    public final FacebookBannerAdapter adapter;

    public FacebookLifeHelper(FacebookBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        View view = NativeBannerAdView.render(adapter.activity, adapter.bannerAd, NativeBannerAdView.Type.HEIGHT_100);
        adapter.callback.onAdLoaded(view);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        adapter.reportFailure(adError.getErrorCode() + ", " + adError.getErrorMessage());
    }

    @Override
    public void onAdClicked(Ad ad) {
        adapter.callback.onAdClick();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        adapter.callback.onAdShow(AdInfoFactory.create(null, adapter.adSource));
    }
}
