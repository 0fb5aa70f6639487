// Stand-in for com.facebook.ads.RewardedVideoAdListener (Facebook Audience Network, com.facebook.android:audience-network-sdk), not served by any registry.
package com.facebook.ads;

/**
 * Events of a rewarded video ad.
 */
public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
