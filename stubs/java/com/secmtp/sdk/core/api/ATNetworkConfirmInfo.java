// Stand-in for com.secmtp.sdk.core.api.ATNetworkConfirmInfo (TopOn/AnyThink SDK under a renamed root), not served by any registry.
package com.secmtp.sdk.core.api;

/**
 * What a network asks to confirm before a download; nothing is read from it here.
 */
public class ATNetworkConfirmInfo {
}
