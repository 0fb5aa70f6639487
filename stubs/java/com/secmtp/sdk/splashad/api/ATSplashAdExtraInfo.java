// Stand-in for com.secmtp.sdk.splashad.api.ATSplashAdExtraInfo (TopOn/AnyThink SDK under a renamed root), not served by any registry.
package com.secmtp.sdk.splashad.api;

/**
 * How a splash ad was dismissed; nothing is read from it here.
 */
public class ATSplashAdExtraInfo {
}
