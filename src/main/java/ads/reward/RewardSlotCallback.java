/*
 * After setup succeeds, requests a rewarded video for the owner's slot id and hands the load
 * results to a BaseSliceLoader wrapping this callback. On failure, only the message reaches the
 * owner.
 */
package ads.reward;

import com.yk.e.inf.IComCallback;

import sg.bigo.ads.api.RewardVideoAdLoader;
import sg.bigo.ads.api.RewardVideoAdRequest;

public final class RewardSlotCallback implements IComCallback {
    public final BigoRewardAdapter owner;

    public RewardSlotCallback(BigoRewardAdapter bigoRewardAdapter) {
        this.owner = bigoRewardAdapter;
    }

    @Override
    public final void onFailed(int errorCode, String errorMessage) {
        this.owner.onLoadFailed(errorMessage);
    }

    @Override
    public final void onSuccess() {
        RewardVideoAdRequest request = (new RewardVideoAdRequest.Builder()).withSlotId(this.owner.posId).build();
        // The loader is built and used inline, and no reference to it is kept.
        new RewardVideoAdLoader.Builder().withAdLoadListener(new BaseSliceLoader(this)).build().loadAd(request);
    }
}
