/*
 * Lets z5.N() be scheduled as a Runnable, making one call per run.
 */
package app.adapters;

import com.inmobi.media.z5;

public final class Z5NRunner implements Runnable {
    public Z5NRunner() {}

    @Override
    public void run() {
        z5.N();
    }

    public Z5NRunner(int i) {}
}
