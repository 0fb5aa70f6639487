// Stand-in for sg.bigo.ads.api.SplashAd (Bigo Ads SDK, com.bigossp:bigo-ads), not served by any registry.
package sg.bigo.ads.api;

import android.view.ViewGroup;

/**
 * A splash ad; the stand-in loaders never load one.
 */
public abstract class SplashAd implements Ad {
    public abstract void setAdInteractionListener(AdInteractionListener listener);

    /** Shows the splash in the container. */
    public abstract void show(ViewGroup container);
}
