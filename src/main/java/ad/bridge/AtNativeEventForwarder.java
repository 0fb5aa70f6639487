/*
 * Passes native ad events from the ATNative listener interface to the owning NativeExpressLoader's
 * callback, so clicks, impressions and video start and end reach the host, while video progress
 * updates are dropped.
 */
package ad.bridge;

import com.secmtp.sdk.core.api.ATAdInfo;
import com.secmtp.sdk.nativead.api.ATNativeAdView;
import com.secmtp.sdk.nativead.api.ATNativeEventListener;
import com.yk.e.object.AdInfo;

public final class AtNativeEventForwarder implements ATNativeEventListener {
    public final NativeExpressLoader owner;

    @Override // com.secmtp.sdk.nativead.api.ATNativeEventListener
    public void onAdVideoProgress(ATNativeAdView aTNativeAdView, int progress) {
    }

    public AtNativeEventForwarder(NativeExpressLoader owner) {
        this.owner = owner;
    }

    @Override // com.secmtp.sdk.nativead.api.ATNativeEventListener
    public void onAdClicked(ATNativeAdView aTNativeAdView, ATAdInfo aTAdInfo) {
        this.owner.callback.onAdClick();
    }

    @Override // com.secmtp.sdk.nativead.api.ATNativeEventListener
    public void onAdImpressed(ATNativeAdView aTNativeAdView, ATAdInfo aTAdInfo) {
        // The SDK's ATAdInfo is recorded on the owner first, and the host callback then gets a new
        // AdInfo object rather than the SDK's own info.
        this.owner.recordAdInfo(aTAdInfo);
        this.owner.callback.onAdShow(new AdInfo());
    }

    @Override // com.secmtp.sdk.nativead.api.ATNativeEventListener
    public void onAdVideoStart(ATNativeAdView aTNativeAdView) {
        this.owner.callback.onAdVideoStart();
    }

    @Override // com.secmtp.sdk.nativead.api.ATNativeEventListener
    public void onAdVideoEnd(ATNativeAdView aTNativeAdView) {
        this.owner.callback.onAdVideoComplete();
    }
}
