// Stand-in for com.secmtp.sdk.nativead.api.ATNativeNetworkListener (TopOn/AnyThink SDK under a renamed root), not served by any registry.
package com.secmtp.sdk.nativead.api;

import com.secmtp.sdk.core.api.AdError;

/**
 * How loading a native ad ended.
 */
public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError error);
}
