// Stand-in for maxnative.MaxListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package maxnative;

import com.applovin.mediation.MaxAd;

/**
 * How an AppLovin native load ended, and what the ad earned (banner adapter family).
 */
public interface MaxListener {
    void onMaxAdLoaded(MaxAd ad);

    void onLoadFailed(String message);

    void onRevenuePaid(double revenue);
}
