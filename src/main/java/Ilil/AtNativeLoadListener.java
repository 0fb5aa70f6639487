/*
 * Handles load results from the ATNative network for an ATNativeAdapter. A loaded ad that reports
 * ready goes to ATNativeAdapter.loadNativeAd, a first not-ready result triggers one more request,
 * and a later not-ready result or a load failure is reported through the adapter's onFailed.
 */
package Ilil;

import com.secmtp.sdk.core.api.AdError;
import com.secmtp.sdk.nativead.api.ATNativeNetworkListener;
import com.yk.e.util.AdLog;

public final class AtNativeLoadListener
implements ATNativeNetworkListener {
    public final ATNativeAdapter holder;

    public AtNativeLoadListener(ATNativeAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onNativeAdLoaded() {
        try {
            if (this.holder.nativeAd.checkAdStatus().isReady()) {
                ATNativeAdapter.loadNativeAd(this.holder);
            } else {
                ATNativeAdapter aTNativeAdapter = this.holder;
                // request once more when the ad is not ready yet
                if (aTNativeAdapter.retryCount == 0) {
                    aTNativeAdapter.nativeAd.makeAdRequest();
                    aTNativeAdapter = this.holder;
                    // Raising retryCount from 0 to 1 sends the next not-ready callback to the else
                    // branch, so it fails instead of requesting again.
                    aTNativeAdapter.retryCount = aTNativeAdapter.retryCount + 1;
                } else {
                    this.holder.onFailed("AtNative not ready!");
                }
            }
        }
        catch (Exception e) {
            // Exceptions from the status check or the extra request are logged and passed to
            // onException.
            AdLog.e(e.getMessage(), e);
            this.holder.onException(e);
        }
    }

    @Override
    public final void onNativeAdLoadFail(AdError adError) {
        this.holder.onFailed(adError.getFullErrorInfo());
    }
}
