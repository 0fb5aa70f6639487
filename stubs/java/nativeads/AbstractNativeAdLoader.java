// Stand-in for nativeads.AbstractNativeAdLoader (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package nativeads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;

import ad.slice.AdLoaderCore;
import ad.slice.AdLoadCallback;

/**
 * The base of the small (Wd) native adapters: loadAd() shows the network's ad, reporting to the
 * holder.
 */
public abstract class AbstractNativeAdLoader extends AdLoaderCore {
    /** The network's name for the AdInfo of a shown ad. */
    public String adSource = "";
    public String adSourceName = "";
    /** The SDK the ad came through, and the app's slot it is shown in. */
    public String sdkName = "";
    public String slotId = "";

    /** The argument is not used. */
    protected AbstractNativeAdLoader(int unused) {
    }

    public abstract void loadAd(Activity activity, AdLoadCallback callback);

    /** Whether a shown ad may be shown again. */
    public boolean isReusable() {
        return false;
    }

    /** Keeps the loaded AppLovin ad. */
    public void nativeAdLoaded(MaxAd ad) {
        onAdLoaded(ad);
    }
}
