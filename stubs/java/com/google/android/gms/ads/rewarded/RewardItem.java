// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (com.google.android.gms:play-services-ads), not served by any registry.
package com.google.android.gms.ads.rewarded;

/**
 * The reward a user earned by watching a rewarded ad.
 */
public interface RewardItem {
}
