/*
 * Translates Bigo ad interaction events into calls on the owning BigoNativeAdLoader. Clicks,
 * impressions and closes go to its callback, errors go to its failure reporting, and opened events
 * are ignored.
 */
package nativeads;

import applovin.AdInfoFactory;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;

public final class AdInteractionAdapter implements AdInteractionListener {
    public final BigoNativeAdLoader adapter;

    public AdInteractionAdapter(BigoNativeAdLoader bigoNativeAdLoader) {
        this.adapter = bigoNativeAdLoader;
    }

    @Override
    public final void onAdClicked() {
        adapter.callback.onAdClick();
    }

    @Override
    public final void onAdImpression() {
        // Impression info is built with a null first argument and the loader's ad source.
        adapter.callback.onAdShow(AdInfoFactory.create(null, adapter.adSource));
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClosed() {
        adapter.callback.onAdClose();
    }

    @Override
    public final void onAdError(AdError error) {
        adapter.reportFailure(error.getCode() + ", " + error.getMessage());
    }
}
