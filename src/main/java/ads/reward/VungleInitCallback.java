/*
 * Runs after Vungle initialization. Success builds a RewardedAd whose orientation matches the
 * activity, attaches the owner's listener, starts loading and arms a delayed LoadTimeoutCheck. An
 * error reports a prefixed message to the owner.
 */
package ads.reward;

import android.app.Activity;
import android.os.Handler;

import com.vungle.ads.AdConfig;
import com.vungle.ads.InitializationListener;
import com.vungle.ads.RewardedAd;
import com.vungle.ads.VungleError;

public final class VungleInitCallback implements InitializationListener {
    public final VungleAdHolder owner;
    public final Activity activity;

    public VungleInitCallback(VungleAdHolder vungleAdHolder, Activity activity) {
        this.owner = vungleAdHolder;
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        AdConfig config = new AdConfig();
        // 1 = landscape, 0 = portrait
        config.setAdOrientation(FacebookAdUtils.AdInfoFactory.isLandscape(activity) ? 1 : 0);
        owner.rewardedAd = new RewardedAd(activity, owner.placementId, config);
        owner.rewardedAd.setAdListener(owner.adListener);
        // A LoadTimeoutCheck is then posted to run after owner.loadTimeoutMs milliseconds. Because
        // new Handler() binds to the calling thread's Looper, onSuccess must run on a thread that
        // has one.
        owner.rewardedAd.load("");
        (new Handler()).postDelayed(new LoadTimeoutCheck(this), owner.loadTimeoutMs);
    }

    @Override
    public final void onError(VungleError vungleError) {
        String message = "Vungle init failed, InitCallback - onError: " + vungleError.getLocalizedMessage();
        this.owner.onInitFailed(message);
    }
}
