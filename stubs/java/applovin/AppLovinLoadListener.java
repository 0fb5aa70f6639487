// Stand-in for applovin.AppLovinLoadListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package applovin;

import com.applovin.mediation.MaxAd;

/**
 * How an AppLovin native load (applovin.AppLovinNativeLoader) ended, and what the ad earned.
 */
public interface AppLovinLoadListener {
    void onAdLoaded(MaxAd ad);

    void onFailed(String errMsg);

    void onRevenue(double revenue);
}
