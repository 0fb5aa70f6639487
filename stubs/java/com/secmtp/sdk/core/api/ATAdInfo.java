// Stand-in for com.secmtp.sdk.core.api.ATAdInfo (TopOn/AnyThink SDK under a renamed root), not served by any registry.
package com.secmtp.sdk.core.api;

/**
 * What TopOn tells about a shown ad; nothing is read from it here.
 */
public class ATAdInfo {
}
