/*
 * Forwards a close-button click on the native ad view to the owning adapter's banner callback as a
 * close event.
 */
package Ilil;

import com.secmtp.sdk.core.api.ATAdInfo;
import com.secmtp.sdk.nativead.api.ATNativeAdView;
import com.secmtp.sdk.nativead.api.ATNativeDislikeListener;

public final class AtDislikeListener extends ATNativeDislikeListener {

    public final ATNativeAdapter adapter;

    public AtDislikeListener(ATNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // com.secmtp.sdk.nativead.api.ATNativeDislikeListener
    public final void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        // The ad view and ad info are not used; only the close itself is reported.
        adapter.callback.onAdClose();
    }
}
