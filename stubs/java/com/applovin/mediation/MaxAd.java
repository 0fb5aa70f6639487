// Stand-in for com.applovin.mediation.MaxAd (AppLovin MAX, com.applovin:applovin-sdk), not served by any registry.
package com.applovin.mediation;

/**
 * A loaded MAX ad: the network that served it and, for a native ad, its native part.
 */
public interface MaxAd {
    String getNetworkName();

    MaxNativeAd getNativeAd();
}
