// Stand-in for com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAd (Kwai Network ads SDK), not served by any registry.
package com.kwai.network.sdk.loader.business.reward.data;

/** A loaded reward ad; the ad SDK is not rebuilt, so none is ever loaded. */
public interface KwaiRewardAd {
}
