/*
 * Forwards native ad events from the SDK to the loader's adCallback. An impression is first
 * recorded on the loader, then reported as onAdShow with a newly built AdInfo. Clicks, video start
 * and video end map one to one, and video progress is ignored. adCallback must be set by loadAd
 * before any event arrives.
 */
package ad.admob;

import com.secmtp.sdk.core.api.ATAdInfo;
import com.secmtp.sdk.nativead.api.ATNativeAdView;
import com.secmtp.sdk.nativead.api.ATNativeEventListener;
import com.yk.e.object.AdInfo;

public final class NativeEventListener implements ATNativeEventListener {
    public final NativeAdLoader2 loader;

    public NativeEventListener(NativeAdLoader2 loader) { this.loader = loader; }

    @Override
    public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        loader.recordImpression(atAdInfo);
        loader.adCallback.onAdShow(new AdInfo());
    }
    @Override
    public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        loader.adCallback.onAdClick();
    }
    @Override
    public void onAdVideoStart(ATNativeAdView atNativeAdView) {
        loader.adCallback.onAdVideoStart();
    }
    @Override
    public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
        loader.adCallback.onAdVideoComplete();
    }
    @Override
    public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {
    }
}
