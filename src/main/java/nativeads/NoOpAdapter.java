/*
 * Native ad loader whose loadAd does nothing, so the callback passed in is never invoked. The int
 * constructor ignores its argument.
 */
package nativeads;

import android.app.Activity;

import ad.slice.AdLoadCallback;

public final class NoOpAdapter extends AbstractNativeAdLoader {

    public NoOpAdapter() {
        super(0);
    }

    @Override
    public final void loadAd(Activity activity, AdLoadCallback callback) {
        // Do nothing.
    }

    public NoOpAdapter(int i) {
        super(0);
    }
}
