/*
 * Lets z5.P() be scheduled as a Runnable, making one call per run.
 */
package app.adapters;

import com.inmobi.media.z5;

public final class Z5PRunner implements Runnable {
    public Z5PRunner() {}

    @Override
    public void run() {
        z5.P();
    }

    public Z5PRunner(int i) {}
}
