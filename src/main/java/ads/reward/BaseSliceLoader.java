/*
 * Handles the outcome of a Bigo reward video load for the adapter reached as slotCallback.owner. A
 * loaded ad is stored on it, given the owner's interaction listener and announced with
 * onAdVideoCache.
 */
package ads.reward;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.RewardVideoAd;

public final class BaseSliceLoader implements AdLoadListener {
    public final RewardSlotCallback slotCallback;

    public BaseSliceLoader(RewardSlotCallback slotCallback) {
        this.slotCallback = slotCallback;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        RewardVideoAd rewardAd = (RewardVideoAd)ad;
        this.slotCallback.owner.rewardAd = rewardAd;
        this.slotCallback.owner.rewardAd.setAdInteractionListener(this.slotCallback.owner.adListener);
        this.slotCallback.owner.callback.onAdVideoCache();
    }

    @Override
    public final void onError(AdError error) {
        // The error text joins the code and the message, so code 2 with message "timeout" gives
        // "2, timeout".
        this.slotCallback.owner.reportError(error.getCode() + ", " + error.getMessage());
    }
}
