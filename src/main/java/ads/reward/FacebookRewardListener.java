/*
 * Turns Facebook rewarded-video events into calls on the owner's callback: a load becomes a cache
 * notice, an impression becomes a show event carrying ad info built from the owner's config, and
 * errors go through the owner's load-failure path.
 */
package ads.reward;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

public final class FacebookRewardListener implements RewardedVideoAdListener {
    public final FacebookAdHolder owner;

    public FacebookRewardListener(FacebookAdHolder facebookAdHolder) {
        this.owner = facebookAdHolder;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        this.owner.callback.onAdClick();
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        this.owner.callback.onAdShow(FacebookAdUtils.AdInfoFactory.createAdInfo(ad, this.owner.adConfig));
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        // Code and message are joined with a comma and two spaces, e.g. code 7 and message
        // "timeout" give "7,  timeout".
        this.owner.onLoadFailed(error.getErrorCode() + ",  " + error.getErrorMessage());
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        this.owner.callback.onAdVideoCache();
    }

    @Override
    public final void onRewardedVideoCompleted() {
        // The reward is reported, with an empty string, before the completion event.
        owner.callback.onReward("");
        owner.callback.onAdVideoComplete();
    }

    @Override
    public final void onRewardedVideoClosed() {
        this.owner.callback.onAdClose();
    }
}
