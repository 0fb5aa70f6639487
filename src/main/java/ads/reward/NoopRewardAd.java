/*
 * A reward ad whose load and show do nothing, so its callback is never invoked. Both constructors
 * pass 0 to the parent and ignore any argument.
 */
package ads.reward;

import android.app.Activity;

import ad.slice.RewardVideoAdCallback;

public final class NoopRewardAd extends BaseRewardAd {

    public NoopRewardAd() {
        super(0);
    }

    @Override
    public void show() {

    }

    @Override
    public void load(Activity activity, int timeout, RewardVideoAdCallback listener) {

    }

    public NoopRewardAd(int i) {
        super(0);
    }
}
