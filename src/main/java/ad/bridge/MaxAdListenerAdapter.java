/*
 * Adapts AppLovin MAX load events to an AppLovinNativeAdapter. A loaded ad sets adSource from its
 * network name and is recorded, and failure messages and revenue are passed straight through.
 */
package ad.bridge;

import com.applovin.mediation.MaxAd;

import common.MaxLoadListener;

public final class MaxAdListenerAdapter implements MaxLoadListener {
    public final AppLovinNativeAdapter owner;

    public MaxAdListenerAdapter(AppLovinNativeAdapter owner) {
        this.owner = owner;
    }

    @Override // common.MaxLoadListener
    public void onAdLoaded(MaxAd maxAd) {
        // For a network named X, adSource becomes "applovin_X".
        this.owner.adSource = "applovin_" + maxAd.getNetworkName();
        this.owner.recordAdInfo(maxAd);
    }

    @Override // common.MaxLoadListener
    public void onAdLoadFailed(String str) {
        this.owner.onLoadFailed(str);
    }

    @Override // common.MaxLoadListener
    public void onRevenue(double d) {
        this.owner.recordRevenue(d);
    }
}
