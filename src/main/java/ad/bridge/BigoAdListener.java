/*
 * Relays Bigo native ad events to the owning BigoNativeLoader's callback. Impressions carry ad
 * info built from the loader's sceneId, and errors go to the loader's failure report as "code,
 * message".
 */
package ad.bridge;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;

import ad.support.AdInfoFactory;

public final class BigoAdListener implements AdInteractionListener {

    public final BigoNativeLoader holder;

    public BigoAdListener(final BigoNativeLoader holder) {
        this.holder = holder;
    }

    @Override
    public void onAdImpression() {
        holder.callback.onAdShow(AdInfoFactory.create(null, holder.sceneId));
    }

    /**
     * Opening is not forwarded; only impression, close, click and error reach the loader.
     */
    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
        holder.callback.onAdClose();
    }

    @Override
    public void onAdClicked() {
        holder.callback.onAdClick();
    }

    @Override
    public void onAdError(AdError error) {
        holder.reportFailure(error.getCode() + ", " + error.getMessage());
    }
}
