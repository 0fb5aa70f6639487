// Stand-in for common.MaxLoadListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package common;

import com.applovin.mediation.MaxAd;

/**
 * How an AppLovin native load ended, and what the ad earned (express adapter family).
 */
public interface MaxLoadListener {
    void onAdLoaded(MaxAd maxAd);

    void onAdLoadFailed(String msg);

    void onRevenue(double revenue);
}
