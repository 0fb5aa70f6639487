package ad.bridge;

import android.app.Activity;

import ad.slice.AdLoadCallback3;
import ad.slice.AdLoaderCore;

/**
 * Base for native ad loaders; the ad is requested and rendered in {@link #load}.
 */
public abstract class NativeLoaderBase extends AdLoaderCore {

    public NativeLoaderBase() {
    }

    public abstract void load(final Activity activity, final int width, final int height, final AdLoadCallback3 callback);

    /**
     * The argument is ignored, so this behaves like the no-argument constructor; subclasses pass
     * 0.
     */
    public NativeLoaderBase(int unused) {
    }
}
