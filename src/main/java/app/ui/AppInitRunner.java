/*
 * Stateless Runnable whose run calls AppApplication.Companion.logFacebookInit; the int constructor
 * ignores its argument.
 */
package app.ui;

import com.jalrilio.duanju.app.AppApplication;

public final class AppInitRunner implements Runnable {
    public AppInitRunner() {
    }

    @Override
    public final void run() {
        AppApplication.Companion.logFacebookInit();
    }

    public AppInitRunner(int i) {
    }
}
