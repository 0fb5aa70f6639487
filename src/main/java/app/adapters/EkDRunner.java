/*
 * Adapts the static call Ek.d() to Runnable; each run makes exactly one call.
 */
package app.adapters;

import com.inmobi.media.Ek;

public final class EkDRunner implements Runnable {
    public EkDRunner() {
    }

    @Override
    public final void run() {
        Ek.d();
    }

    public EkDRunner(int i) {
    }
}
