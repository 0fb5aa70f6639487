// Stand-in for com.applovin.mediation.MaxNativeAd (AppLovin MAX, com.applovin:applovin-sdk), not served by any registry.
package com.applovin.mediation;

/**
 * The native part of a MAX ad.
 */
public interface MaxNativeAd {
    boolean isExpired();
}
