/*
 * Forwards a tap on the native ad view's close button to the NativeExpressLoader's callback as an
 * ad close. The callback is read at click time, so load must have set it.
 */
package ad.bridge;

import com.secmtp.sdk.core.api.ATAdInfo;
import com.secmtp.sdk.nativead.api.ATNativeAdView;
import com.secmtp.sdk.nativead.api.ATNativeDislikeListener;

public final class NativeDislikeListener extends ATNativeDislikeListener {

    public final NativeExpressLoader loader;

    public NativeDislikeListener(final NativeExpressLoader loader) {
        super();
        this.loader = loader;
    }

    @Override
    public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        loader.callback.onAdClose();
    }
}
