/*
 * Handles the network load result for NativeAdLoader2: if the ad is ready it calls renderAd,
 * otherwise it retries or fails the loader. A load error passes its text to failLoad.
 */
package ad.admob;

import com.secmtp.sdk.core.api.AdError;
import com.secmtp.sdk.nativead.api.ATNative;
import com.secmtp.sdk.nativead.api.ATNativeNetworkListener;
import com.yk.e.util.AdLog;

/**
 * NetworkLoadListener - Network load callback
 */
public final class NetworkLoadListener implements ATNativeNetworkListener {
    public final NativeAdLoader2 loader;

    public NetworkLoadListener(NativeAdLoader2 loader) { this.loader = loader; }

    @Override
    public void onNativeAdLoaded() {
        try {
            ATNative isNative = loader.atNative;
            // Example: a first not-ready result with retryCount 0 sends a request and sets the
            // count to 1. A second not-ready result then fails the load with the message.
            if (isNative.checkAdStatus().isReady()) {
                NativeAdLoader2.renderAd(loader);
            } else {
                // A single extra request is made before giving up
                if (loader.retryCount == 0) {
                    isNative.makeAdRequest();
                    loader.retryCount++;
                    return;
                }
                loader.failLoad("AtNative not ready!");
            }
        } catch (Exception e) {
            // Exceptions, including any thrown by renderAd, are logged and reported instead of
            // failing the load.
            AdLog.e(e.getMessage(), e);
            loader.reportException(e);
        }
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        loader.failLoad(adError.toString());
    }
}
