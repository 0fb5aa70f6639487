// Stand-in for Ilil.BaseAdLoader (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package Ilil;

import android.app.Activity;

import ad.slice.AdLoaderCore;
import ad.slice.BannerHolder;

/**
 * The base of the banner adapters: load() shows the network's ad in a slot layoutType pixels high
 * (displayMode its width; 0 derives it from the ad's ratio), reporting to the holder.
 */
public abstract class BaseAdLoader extends AdLoaderCore {
    /** The network's name for the AdInfo of a shown ad. */
    public String adSource = "";
    public int displayMode;
    public int layoutType;

    /** The argument is not used. */
    protected BaseAdLoader(int unused) {
    }

    public abstract void load(Activity activity, BannerHolder holder);
}
