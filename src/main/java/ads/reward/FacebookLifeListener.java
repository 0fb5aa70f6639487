/*
 * Connects the owner's RewardedVideoAd to host lifecycle events; only onDestroy acts, and the
 * other five callbacks do nothing.
 */
package ads.reward;

import android.os.Bundle;

import com.facebook.ads.RewardedVideoAd;
import com.yk.e.object.LifeListener;

public final class FacebookLifeListener implements LifeListener {
    public final FacebookAdHolder owner;

    public FacebookLifeListener(FacebookAdHolder facebookAdHolder) {
        this.owner = facebookAdHolder;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onDestroy() {
        // The field is read into a local and null-checked, so onDestroy before any ad exists does
        // nothing.
        RewardedVideoAd rewardedVideoAd = owner.rewardAd;
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
