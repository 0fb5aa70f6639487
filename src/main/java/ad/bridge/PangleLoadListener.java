/*
 * Receives the Pangle native load result for an InitializingNativeAdapter. Errors are reported as
 * "code, message". A loaded ad goes to sdkHelper with the reference size and the adapter's
 * requested width and height.
 */
package ad.bridge;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;

public final class PangleLoadListener implements PAGNativeAdLoadListener {

    public final InitializingNativeAdapter loader;

    public PangleLoadListener(final InitializingNativeAdapter loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int i, String s) {
        loader.reportFailure(i + ", " + s);
    }

    @Override
    public void onAdLoaded(PAGNativeAd pagNativeAd) {
        int adWidth;
        int adHeight;
        // Same fallback as the other loaders: adType and timeout act as reference width and
        // height, defaulting to 1056 by 465.
        if (loader.requestParams == null || loader.requestParams.adType == 0) {
            adWidth = 1056;
        } else {
            adWidth = loader.requestParams.adType;
        }
        if (loader.requestParams == null || loader.requestParams.timeout == 0) {
            adHeight = 465;
        } else {
            adHeight = loader.requestParams.timeout;
        }
        // Set before loadAd so the helper already has its listener when it handles the ad.
        loader.sdkHelper.listener = loader.loadListener;
        loader.sdkHelper.loadAd(pagNativeAd, adWidth, adHeight, loader.width, loader.height);
    }
}
