/*
 * Adapts the static call z5.H() to Runnable; each run makes exactly one call.
 */
package app.adapters;

import com.inmobi.media.z5;

public final class Z5hRunner implements Runnable {
    public Z5hRunner() {
    }

    @Override
    public final void run() {
        z5.H();
    }

    public Z5hRunner(int i) {
    }
}
