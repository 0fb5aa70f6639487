/*
 * Wraps Je.h() as a no-argument Kotlin function and returns its result unchanged on each invoke.
 */
package app.adapters;

import com.inmobi.media.Je;

import kotlin.jvm.functions.Function0;

public final class JeHProvider implements Function0 {
    public JeHProvider() {}

    @Override
    public Object invoke() {
        return Je.h();
    }

    public JeHProvider(int i) {}
}
