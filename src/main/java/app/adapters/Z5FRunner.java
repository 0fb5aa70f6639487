/*
 * Lets z5.F() be scheduled as a Runnable, making one call per run.
 */
package app.adapters;

import com.inmobi.media.z5;

public final class Z5FRunner implements Runnable {
    public Z5FRunner() {}

    @Override
    public void run() {
        z5.F();
    }

    public Z5FRunner(int i) {}
}
