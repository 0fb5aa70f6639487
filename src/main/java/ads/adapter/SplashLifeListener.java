/*
 * Relays host lifecycle events to the owning MBSplashAd's splash handler. Resume, pause and
 * destroy are forwarded, while create, start and stop do nothing.
 */
package ads.adapter;

import android.os.Bundle;

import com.mbridge.msdk.out.MBSplashHandler;
import com.yk.e.object.LifeListener;

public final class SplashLifeListener implements LifeListener {

    public final MBSplashAd owner;

    public SplashLifeListener(MBSplashAd owner) {
        this.owner = owner;
    }

    @Override
    public final void onCreate(Bundle bundle) {

    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onResume() {
        // The handler is read on every event and skipped when null, so events that arrive before
        // it is assigned are dropped.
        MBSplashHandler splashHandler = owner.splashHandler;
        if (splashHandler != null) {
            splashHandler.onResume();
        }
    }

    @Override
    public final void onPause() {
        MBSplashHandler splashHandler = owner.splashHandler;
        if (splashHandler != null) {
            splashHandler.onPause();
        }
    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onDestroy() {
        // Destroy is forwarded the same way, and the owner's field is not cleared here.
        MBSplashHandler splashHandler = owner.splashHandler;
        if (splashHandler != null) {
            splashHandler.onDestroy();
        }
    }

}
