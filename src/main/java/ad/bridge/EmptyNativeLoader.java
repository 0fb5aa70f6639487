package ad.bridge;

import android.app.Activity;

import ad.slice.AdLoadCallback3;

/**
 * Loader for slots without a native ad implementation; loading does nothing.
 */
public final class EmptyNativeLoader extends NativeLoaderBase {

    public EmptyNativeLoader() {
        super(0);
    }

    @Override
    public final void load(final Activity activity, final int width, final int height, final AdLoadCallback3 callback) {
    }

    public EmptyNativeLoader(int unused) {
        super(0);
    }
}
