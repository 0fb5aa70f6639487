/*
 * Handles load results for a NativeExpressLoader's ATNative. A loaded ad is rendered only when the
 * ATNative reports it ready, and the owner's loadState counter allows one extra request before
 * giving up. Load errors and any exception during handling go back to the owner.
 */
package ad.bridge;

import com.secmtp.sdk.core.api.AdError;
import com.secmtp.sdk.nativead.api.ATNativeNetworkListener;
import com.yk.e.util.AdLog;

public final class AtNativeNetworkListener implements ATNativeNetworkListener {
    public final NativeExpressLoader owner;

    public AtNativeNetworkListener(NativeExpressLoader owner) {
        this.owner = owner;
    }

    @Override // com.secmtp.sdk.nativead.api.ATNativeNetworkListener
    public void onNativeAdLoaded() {
        try {
            if (!this.owner.nativeAd.checkAdStatus().isReady()) {
                NativeExpressLoader nativeExpressLoader = this.owner;
                // Request once more before reporting the ad as not ready
                if (nativeExpressLoader.loadState == 0) {
                    nativeExpressLoader.nativeAd.makeAdRequest();
                    // loadState moves from 0 to 1, so a second not-ready result falls through to
                    // onLoadFailed instead of requesting again.
                    this.owner.loadState++;
                    return;
                }
                nativeExpressLoader.onLoadFailed("AtNative not ready!");
                return;
            }
            NativeExpressLoader.renderAd(this.owner);
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            // Exceptions from the status check, the retry or rendering are logged and handed to
            // the owner rather than thrown into the SDK's callback.
            this.owner.onLoadException(e);
        }
    }

    @Override // com.secmtp.sdk.nativead.api.ATNativeNetworkListener
    public void onNativeAdLoadFail(AdError adError) {
        // The SDK error's full info string becomes the failure message.
        this.owner.onLoadFailed(adError.getFullErrorInfo());
    }
}
