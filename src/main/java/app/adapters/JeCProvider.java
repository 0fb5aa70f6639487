/*
 * Wraps Je.c() as a no-argument Kotlin function and returns its result unchanged on each invoke.
 */
package app.adapters;

import com.inmobi.media.Je;

import kotlin.jvm.functions.Function0;

public final class JeCProvider implements Function0 {
    public JeCProvider() {}

    @Override
    public Object invoke() {
        return Je.c();
    }

    public JeCProvider(int i) {}
}
