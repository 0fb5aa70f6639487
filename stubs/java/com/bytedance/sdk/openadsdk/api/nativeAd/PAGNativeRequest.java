// Stand-in for com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest (Pangle, com.pangle.global:pag-sdk), not served by any registry.
package com.bytedance.sdk.openadsdk.api.nativeAd;

/**
 * A request for a native ad.
 */
public final class PAGNativeRequest {
}
