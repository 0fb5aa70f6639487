/*
 * Maps interaction events from a shown native ad to the owning adapter's banner callback. Click,
 * close and impression are passed on, an error is reported through the load-error path, and the
 * open event is ignored.
 */
package Ilil;

import ad.util.AdInfoFactory;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;

public final class BigoInteractionListener implements AdInteractionListener {

    public final BigoNativeAdapter adapter;

    public BigoInteractionListener(BigoNativeAdapter nativeAdapter) {
        adapter = nativeAdapter;
    }

    @Override // sg.bigo.ads.api.AdInteractionListener
    public final void onAdClicked() {
        adapter.callback.onAdClick();
    }

    @Override // sg.bigo.ads.api.AdInteractionListener
    public final void onAdClosed() {
        adapter.callback.onAdClose();
    }

    @Override // sg.bigo.ads.api.AdInteractionListener
    public final void onAdError(AdError error) {
        // Code and message are joined as "code, message", the same failure text shape the other
        // adapters use.
        adapter.notifyLoadError(error.getCode() + ", " + error.getMessage());
    }

    @Override // sg.bigo.ads.api.AdInteractionListener
    public final void onAdImpression() {
        // The factory gets null in place of ad data, together with the adapter's ad source.
        adapter.callback.onAdShow(AdInfoFactory.create(null, adapter.adSource));
    }

    @Override // sg.bigo.ads.api.AdInteractionListener
    public final void onAdOpened() {
    }
}
