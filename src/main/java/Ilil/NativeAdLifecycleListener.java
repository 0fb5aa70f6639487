/*
 * Forwards host activity resume, pause and destroy to the MbNativeHolder's nativeHandler and
 * releases the handler on destroy. Create, start and stop are ignored, and each forward is skipped
 * while nativeHandler is null.
 */
package Ilil;

import android.os.Bundle;

import com.yk.e.object.LifeListener;

public final class NativeAdLifecycleListener
implements LifeListener {
    public final MbNativeHolder holder;

    public NativeAdLifecycleListener(MbNativeHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCreate(Bundle bundle) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResume() {
        if (this.holder.nativeHandler != null) {
            this.holder.nativeHandler.onResume();
        }
    }

    @Override
    public final void onPause() {
        if (this.holder.nativeHandler != null) {
            this.holder.nativeHandler.onPause();
        }
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
        // The field is read on each call, so a handler assigned after this listener was registered
        // is still released.
        if (this.holder.nativeHandler != null) {
            this.holder.nativeHandler.release();
        }
    }
}
