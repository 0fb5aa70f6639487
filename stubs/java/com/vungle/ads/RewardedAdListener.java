// Stand-in for com.vungle.ads.RewardedAdListener (Vungle/Liftoff SDK, com.vungle:vungle-ads), not served by any registry.
package com.vungle.ads;

/**
 * Events of a rewarded ad, with the reward.
 */
public interface RewardedAdListener extends BaseAdListener {
    void onAdRewarded(BaseAd ad);
}
