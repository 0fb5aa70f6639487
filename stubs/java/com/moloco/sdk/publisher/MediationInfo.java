// Stand-in for com.moloco.sdk.publisher.MediationInfo (Moloco ads SDK), not served by any registry.
package com.moloco.sdk.publisher;

/** Which mediation platform loads the ads; the ad SDK is not rebuilt, so it carries nothing. */
public class MediationInfo {
}
