// Stand-in for com.secmtp.sdk.nativead.api.ATNativeDislikeListener (TopOn/AnyThink SDK under a renamed root), not served by any registry.
package com.secmtp.sdk.nativead.api;

import com.secmtp.sdk.core.api.ATAdInfo;

/**
 * Told when the user closes a native ad.
 */
public abstract class ATNativeDislikeListener {
    public abstract void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo info);
}
