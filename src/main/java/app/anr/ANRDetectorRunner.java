package app.anr;

import android.app.ActivityManager;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.internal.instrument.anrreport.ANRDetector;

/**
 * Stateless Runnable that runs one ANRDetector check of the app process on each run.
 */
public final class ANRDetectorRunner implements Runnable {
    public ANRDetectorRunner() {
    }

    @Override
    public final void run() {
        ANRDetector.checkProcessError((ActivityManager) FacebookSdk.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE));
    }

    public ANRDetectorRunner(int i) {
    }
}
