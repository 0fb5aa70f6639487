// Stand-in for app.ads.InterstitialAdManager (the in-house ad mediation layer's interstitial shower), not served by any registry.
package app.ads;

import android.app.Activity;

import com.yk.e.object.MainParams;
import com.yk.e.util.AdLog;

/**
 * Shows an interstitial for a placement. The ad SDKs are not rebuilt, so there is never one ready:
 * show() only logs the missed chance.
 */
public class InterstitialAdManager {
    public static InterstitialAdManager instance;

    public InterstitialAdManager() {}

    public void show(Activity activity, int adType, MainParams params, String adPlcID, boolean preload) {
        AdLog.i("InterstitialAdManager", "no interstitial (type " + adType + ") to show for " + adPlcID);
    }
}
