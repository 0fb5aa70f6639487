/*
 * Receives AppLovin load results for an ApplovinNativeAdapter. It records the network name and
 * passes the ad on, or forwards failures and revenue to the adapter.
 */
package nativeads;

import com.applovin.mediation.MaxAd;

import applovin.AppLovinLoadListener;

public final class ApplovinAdListener implements AppLovinLoadListener {
    public final ApplovinNativeAdapter adapter;

    public ApplovinAdListener(ApplovinNativeAdapter applovinNativeAdapter) {
        adapter = applovinNativeAdapter;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        // The source name is set before nativeAdLoaded runs, so it is already in place when the
        // loaded ad is handled.
        adapter.adSourceName = "applovin_" + ad.getNetworkName();
        adapter.nativeAdLoaded(ad);
    }

    @Override
    public final void onFailed(String errMsg) {
        adapter.reportFailure(errMsg);
    }

    @Override
    public final void onRevenue(double revenue) {
        adapter.reportRevenue(revenue);
    }
}
