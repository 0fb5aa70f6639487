/*
 * Lets z5.J() be scheduled as a Runnable, making one call per run.
 */
package app.adapters;

import com.inmobi.media.z5;

public final class Z5JRunner implements Runnable {
    public Z5JRunner() {}

    @Override
    public void run() {
        z5.J();
    }

    public Z5JRunner(int i) {}
}
