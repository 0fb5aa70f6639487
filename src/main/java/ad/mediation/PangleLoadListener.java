/*
 * Receives Pangle native load results for an AppIdPosBanner host. A loaded ad is handed to the
 * host's AdSdkHelper with the resolved ad type, timeout and size. Errors reach the host's
 * load-error path as a "code, message" string.
 */
package ad.mediation;

import android.view.View;

import ad.adapter.AdSdkHelper;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;

public final class PangleLoadListener implements PAGNativeAdLoadListener {
    public final AppIdPosBanner loaderHost;

    public PangleLoadListener(final AppIdPosBanner loaderHost) {
        this.loaderHost = loaderHost;
    }

    @Override
    public final void onAdLoaded(final PAGNativeAd nativeAd) {
        // No params or an adType of 0 gives 1000; otherwise the request's adType is used. The
        // timeout on the next line falls back to 570 in the same way.
        final int n = (this.loaderHost.requestParams == null || this.loaderHost.requestParams.adType == 0) ? 1000 : this.loaderHost.requestParams.adType;
        final int n2 = (this.loaderHost.requestParams == null || this.loaderHost.requestParams.timeout == 0) ? 570 : this.loaderHost.requestParams.timeout;
        // The image view may be absent; when it is present, it is made visible before the ad
        // loads.
        if (this.loaderHost.adView.imageView != null) {
            this.loaderHost.adView.imageView.setVisibility(View.VISIBLE);
        }
        AdSdkHelper adView = this.loaderHost.adView;
        adView.listener = this.loaderHost.adListener;
        adView.loadAd(nativeAd, n, n2, this.loaderHost.adWidth, this.loaderHost.adHeight);
    }

    @Override
    public final void onError(int n, String s) {
        this.loaderHost.onLoadError(n + ", " + s);
    }
}
