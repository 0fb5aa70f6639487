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
        // The cast assumes this loader only serves reward-video requests. Any other Ad type would
        // throw ClassCastException.
        RewardVideoAd rewardAd = (RewardVideoAd)ad;
        this.slotCallback.adapter.rewardAd = rewardAd;
        // The interaction listener is attached before the cache is signalled, so a show started
        // from onAdVideoCache already reports to the adapter.
        this.slotCallback.adapter.rewardAd.setAdInteractionListener(this.slotCallback.adapter.adListener);
        this.slotCallback.adapter.callback.onAdVideoCache();
    }

    @Override
    public final void onError(AdError error) {
        // The text is "code, message", for example "1001, timeout".
        this.slotCallback.adapter.reportError(error.getCode() + ", " + error.getMessage());
    }
}
