/*
 * Destroys the adapter's Facebook NativeAd when the host activity is destroyed; every other
 * lifecycle callback is ignored.
 */
package Ilil;

import android.os.Bundle;

import com.yk.e.object.LifeListener;

public final class FacebookLifeListener
implements LifeListener {
    public final FacebookNativeAdapter adapter;

    public FacebookLifeListener(FacebookNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCreate(Bundle bundle) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
        // nativeAd is only assigned once SDK init succeeds, so it is still null if the activity is
        // destroyed before then.
        if (this.adapter.nativeAd != null) {
            this.adapter.nativeAd.destroy();
        }
    }
}
