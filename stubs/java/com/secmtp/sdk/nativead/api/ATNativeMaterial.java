// Stand-in for com.secmtp.sdk.nativead.api.ATNativeMaterial (TopOn/AnyThink SDK under a renamed root), not served by any registry.
package com.secmtp.sdk.nativead.api;

/**
 * The assets (title, text, images) of a self-rendered native ad.
 */
public interface ATNativeMaterial {
}
