/*
 * Ties a native ad handler to host lifecycle events. On destroy it releases owner.handler, and on
 * pause and resume it passes those calls through. The create, start and stop events do nothing.
 * The handler is read at each event because NativeAdLoadCallback creates it only after a
 * successful init, so it may still be null.
 */
package ad.mediation;

import android.os.Bundle;

import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.yk.e.object.LifeListener;

public final class NativeAdLifeListener implements LifeListener {
    public final NativeAdHost owner;

    public NativeAdLifeListener(NativeAdHost o) {
        owner = o;
    }

    @Override
    public final void onCreate(Bundle b) {
    }

    @Override
    public final void onDestroy() {
        MBNativeAdvancedHandler h = owner.handler;
        if (h != null) {
            h.release();
        }
    }

    @Override
    public final void onPause() {
        MBNativeAdvancedHandler h = owner.handler;
        if (h != null) {
            h.onPause();
        }
    }

    @Override
    public final void onResume() {
        MBNativeAdvancedHandler h = owner.handler;
        if (h != null) {
            h.onResume();
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
