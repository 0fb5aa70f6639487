/*
 * Adapts the static call y3.a() to Runnable; each run makes exactly one call.
 */
package app.adapters;

import com.inmobi.media.y3;

public final class Y3aRunner implements Runnable {
    public Y3aRunner() {
    }

    @Override
    public final void run() {
        y3.a();
    }

    public Y3aRunner(int i) {
    }
}
