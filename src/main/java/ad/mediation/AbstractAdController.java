/*
 * Extends the loader core with display size, a close-after-click flag and a shown flag, plus
 * abstract show and close operations for subclasses.
 */
package ad.mediation;

import android.app.Activity;

import ad.slice.AdLoadCallback2;
import ad.slice.AdLoaderCore;

public abstract class AbstractAdController extends AdLoaderCore {
    public int adWidth;
    public int adHeight;
    public boolean closeAfterClick;
    public boolean shown = false;

    public abstract void showAd(Activity activity, AdLoadCallback2 callback);

    public abstract void closeAd();
}
