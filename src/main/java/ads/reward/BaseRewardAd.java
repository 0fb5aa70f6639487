/*
 * An abstract reward-video loader built on AdLoaderCore. Subclasses supply load, which receives an
 * activity, a timeout and a callback, and show.
 */
package ads.reward;

import android.app.Activity;

import ad.slice.AdLoaderCore;
import ad.slice.RewardVideoAdCallback;

public abstract class BaseRewardAd extends AdLoaderCore {

    public BaseRewardAd() {
    }

    public abstract void show();

    public abstract void load(Activity activity, int timeout, RewardVideoAdCallback listener);

    public BaseRewardAd(int i) {
    }
}
