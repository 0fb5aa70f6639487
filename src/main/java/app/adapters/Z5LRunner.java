/*
 * Lets z5.L() be scheduled as a Runnable, making one call per run.
 */
package app.adapters;

import com.inmobi.media.z5;

public final class Z5LRunner implements Runnable {
    public Z5LRunner() {}

    @Override
    public void run() {
        z5.L();
    }

    public Z5LRunner(int i) {}
}
