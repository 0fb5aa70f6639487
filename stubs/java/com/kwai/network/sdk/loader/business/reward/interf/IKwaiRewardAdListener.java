// Stand-in for com.kwai.network.sdk.loader.business.reward.interf.IKwaiRewardAdListener (Kwai Network ads SDK), not served by any registry.
package com.kwai.network.sdk.loader.business.reward.interf;

/** Told about a reward ad's show, clicks and reward; the ad SDK is not rebuilt, so nothing is shown. */
public interface IKwaiRewardAdListener {
}
