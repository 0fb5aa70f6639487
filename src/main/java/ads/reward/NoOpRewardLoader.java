package ads.reward;

import android.app.Activity;

import ad.slice.RewardVideoAdCallback;

/**
 * Placeholder loader: load never notifies the listener and show does nothing.
 */
public final class NoOpRewardLoader extends BaseRewardAd {

    public NoOpRewardLoader() {
        super(0);
    }

    @Override
    public final void load(Activity activity, int sliceId, RewardVideoAdCallback sliceListener) {

    }

    @Override
    public final void show() {

    }

    // The argument is ignored; the base is always created with 0.
    public NoOpRewardLoader(int type) {
        super(0);
    }
}
