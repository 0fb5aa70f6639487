/*
 * Common base for interstitial network adapters: each subclass loads with an Activity and a
 * holder, then shows on request.
 */
package ad.interstitial;

import android.app.Activity;

import ad.slice.AdLoaderCore;
import ad.slice.InterstitialHolder;

public abstract class InterstitialAdapterBase extends AdLoaderCore {
    public boolean muteVideo = false;

    public abstract void showAd();

    public abstract void loadAd(Activity activity, InterstitialHolder baseAd);
}
