// Stand-in for support.MaxCallback (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package support;

import com.applovin.mediation.MaxAd;

/**
 * How an AppLovin native load (support.AppLovinNativeLoader) ended, and what the ad earned.
 */
public interface MaxCallback {
    void onAdLoaded(MaxAd maxAd);

    void onError(String msg);

    void onRevenue(double revenue);
}
