/*
 * Adapts the static call Mh.c() to Runnable; each run makes exactly one call.
 */
package app.adapters;

import com.inmobi.media.Mh;

public final class MhcRunner implements Runnable {
    public MhcRunner() {
    }

    @Override
    public final void run() {
        Mh.c();
    }

    public MhcRunner(int i) {
    }
}
