package app.anr;

import com.facebook.internal.instrument.anrreport.ANRDetector;

/**
 * Stateless Runnable that calls ANRDetector.gT4bN7dS on each run.
 */
public final class ANRDetectorRunner implements Runnable {
    public ANRDetectorRunner() {
    }

    @Override
    public final void run() {
        ANRDetector.gT4bN7dS();
    }

    public ANRDetectorRunner(int i) {
    }
}
