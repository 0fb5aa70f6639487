/*
 * Adapter whose load ignores its arguments and reports nothing. Both constructors pass 0 to
 * BaseAdLoader.
 */
package Ilil;

import android.app.Activity;

import ad.slice.BannerHolder;

public final class NoOpNativeAdapter
extends BaseAdLoader {
    public NoOpNativeAdapter() {
        super(0);
    }

    @Override
    public final void load(Activity activity, BannerHolder bannerHolder) {
    }

    public NoOpNativeAdapter(int i) {
        super(0);
    }
}
