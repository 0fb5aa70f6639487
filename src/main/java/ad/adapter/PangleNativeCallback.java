/*
 * Forwards Pangle native ad interactions to the host helper's eventListener, mapping click to
 * onAdClick, dismissal to onAdClose and display to onAdShow. Each handler runs the superclass
 * first and drops the event when no listener is set.
 */
package ad.adapter;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionCallback;

public final class PangleNativeCallback extends PAGNativeAdInteractionCallback {

    public final AdSdkHelper host;

    public PangleNativeCallback(AdSdkHelper host) {
        this.host = host;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (host.eventListener != null) {
            host.eventListener.onAdClick();
        }
    }

    @Override
    public void onAdDismissed() {
        super.onAdDismissed();
        if (host.eventListener != null) {
            host.eventListener.onAdClose();
        }
    }

    @Override
    public void onAdShowed() {
        super.onAdShowed();
        if (host.eventListener != null) {
            host.eventListener.onAdShow();
        }
    }
}
