// Stand-in for Ilil.FacebookNativeAdListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package Ilil;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

import ad.util.AdInfoFactory;

/**
 * Shows a loaded Facebook native ad of a banner adapter and passes its events on.
 */
public final class FacebookNativeAdListener implements NativeAdListener {
    public final FacebookNativeAdapter adapter;

    public FacebookNativeAdListener(FacebookNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        View view = NativeAdView.render(adapter.activity, adapter.nativeAd);
        adapter.callBack.onAdLoaded(view);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        adapter.onLoadError(adError.getErrorCode() + ", " + adError.getErrorMessage());
    }

    @Override
    public void onAdClicked(Ad ad) {
        adapter.callBack.onAdClick();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        adapter.callBack.onAdShow(AdInfoFactory.create(null, adapter.adSource));
    }
}
