// Stand-in for com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest (Pangle, com.pangle.global:pag-sdk), not served by any registry.
package com.bytedance.sdk.openadsdk.api.reward;

/**
 * A request for a rewarded ad.
 */
public final class PAGRewardedRequest {
}
