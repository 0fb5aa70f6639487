/*
 * Ties a MintegralNativeLoader's MBNativeAdvancedHandler to host lifecycle events. Resume and
 * pause are forwarded, destroy releases the handler, and create, start and stop are ignored.
 */
package ad.bridge;

import android.os.Bundle;

import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.yk.e.object.LifeListener;

public final class NativeAdLifecycleListener implements LifeListener {
    public final MintegralNativeLoader owner;

    @Override // com.yk.e.object.LifeListener
    public void onStart() {
    }

    @Override // com.yk.e.object.LifeListener
    public void onStop() {
    }

    public NativeAdLifecycleListener(MintegralNativeLoader owner) {
        this.owner = owner;
    }

    @Override // com.yk.e.object.LifeListener
    public void onResume() {
        // The handler is read from the owner at each event, so one created after this listener was
        // registered is still reached. While it is null, events are skipped.
        MBNativeAdvancedHandler mBNativeAdvancedHandler = this.owner.handler;
        if (mBNativeAdvancedHandler != null) {
            mBNativeAdvancedHandler.onResume();
        }
    }

    @Override // com.yk.e.object.LifeListener
    public void onPause() {
        MBNativeAdvancedHandler mBNativeAdvancedHandler = this.owner.handler;
        if (mBNativeAdvancedHandler != null) {
            mBNativeAdvancedHandler.onPause();
        }
    }

    @Override // com.yk.e.object.LifeListener
    public void onDestroy() {
        MBNativeAdvancedHandler mBNativeAdvancedHandler = this.owner.handler;
        if (mBNativeAdvancedHandler != null) {
            // Destroy releases the handler but does not clear owner.handler.
            mBNativeAdvancedHandler.release();
        }
    }

    @Override // com.yk.e.object.LifeListener
    public void onCreate(Bundle bundle) {
    }
}
