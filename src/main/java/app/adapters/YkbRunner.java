/*
 * Adapts the static call yk.b() to Runnable; each run makes exactly one call.
 */
package app.adapters;

import com.inmobi.media.yk;

public final class YkbRunner implements Runnable {
    public YkbRunner() {
    }

    @Override
    public final void run() {
        yk.b();
    }

    public YkbRunner(int i) {
    }
}
