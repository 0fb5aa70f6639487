/*
 * Relays native ad view events to the owning adapter: clicks and impressions reach its banner
 * callback, while the three video-playback events are received and dropped.
 */
package Ilil;

import com.secmtp.sdk.core.api.ATAdInfo;
import com.secmtp.sdk.nativead.api.ATNativeAdView;
import com.secmtp.sdk.nativead.api.ATNativeEventListener;
import com.yk.e.object.AdInfo;

public final class AtNativeEventAdapter implements ATNativeEventListener {

    public final ATNativeAdapter adapter;

    public AtNativeEventAdapter(ATNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // com.secmtp.sdk.nativead.api.ATNativeEventListener
    public final void onAdClicked(ATNativeAdView view, ATAdInfo atAdInfo) {
        adapter.callback.onAdClick();

    }

    @Override // com.secmtp.sdk.nativead.api.ATNativeEventListener
    public final void onAdImpressed(ATNativeAdView view, ATAdInfo atAdInfo) {

        // The adapter records the impression with the SDK's ad info first; the host callback then
        // gets a freshly constructed AdInfo rather than one built from atAdInfo.
        adapter.recordImpression(atAdInfo);
        adapter.callback.onAdShow(new AdInfo());
    }

    /**
     * Video start, progress and end need no handling, so these overrides have empty bodies.
     */
    @Override // com.secmtp.sdk.nativead.api.ATNativeEventListener
    public final void onAdVideoEnd(ATNativeAdView view) {

    }

    @Override // com.secmtp.sdk.nativead.api.ATNativeEventListener
    public final void onAdVideoProgress(ATNativeAdView view, int i) {

    }

    @Override // com.secmtp.sdk.nativead.api.ATNativeEventListener
    public final void onAdVideoStart(ATNativeAdView view) {

    }
}
