/*
 * Abstract base for native loaders: subclasses supply setPosition and loadAd, and the int
 * constructor lets them call super(0).
 */
package ad.admob;

import android.app.Activity;

import ad.slice.AdLoaderCore;
import ad.slice.NativeAdCallback;

public abstract class BaseAdLoader extends AdLoaderCore {

    public BaseAdLoader() {}
    
    public abstract void setPosition(int position);

    public abstract void loadAd(Activity activity, NativeAdCallback callback);

    // The argument is ignored.
    public BaseAdLoader(int i) {}
    
}
