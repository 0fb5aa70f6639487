/*
 * Bridges AppLovin MAX loader events into a MaxNativeAdapter: errors go to its load-error path,
 * revenue goes to its revenue report, and a loaded ad goes to its onAdLoaded.
 */
package ad.mediation;

import com.applovin.mediation.MaxAd;

import support.MaxCallback;

public final class MaxLoaderListener implements MaxCallback {
    public final MaxNativeAdapter owner;

    public MaxLoaderListener(final MaxNativeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(final String s) {
        this.owner.onLoadError(s);
    }

    @Override
    public final void onAdLoaded(final MaxAd maxAd) {
        // This is set before onAdLoaded is called; a network name of "AdMob" yields
        // "applovin_AdMob".
        this.owner.adNetwork = "applovin_" + maxAd.getNetworkName();
        this.owner.onAdLoaded(maxAd);
    }

    @Override
    public final void onRevenue(double revenue) {
        this.owner.reportRevenue(revenue);
    }
}
