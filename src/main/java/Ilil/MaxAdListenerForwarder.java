/*
 * Routes MAX load, failure and revenue events into an AppLovinNativeAdapter.
 */
package Ilil;

import com.applovin.mediation.MaxAd;

public final class MaxAdListenerForwarder
implements maxnative.MaxListener {
    public final AppLovinNativeAdapter target;

    public MaxAdListenerForwarder(AppLovinNativeAdapter target) {
        this.target = target;
    }

    @Override
    public final void onMaxAdLoaded(MaxAd ad) {
        // A serving network named X gives networkName "applovin_X". It is set before onAdLoaded is
        // called.
        this.target.networkName = "applovin_" + ad.getNetworkName();
        this.target.onAdLoaded(ad);
    }

    @Override
    public final void onLoadFailed(String message) {
        this.target.onFailed(message);
    }

    @Override
    public final void onRevenuePaid(double revenue) {
        this.target.onRevenue(revenue);
    }
}
