/*
 * Wraps Je.e() as a no-argument Kotlin function and returns its result unchanged on each invoke.
 */
package app.adapters;

import com.inmobi.media.Je;

import kotlin.jvm.functions.Function0;

public final class JeEProvider implements Function0 {
    public JeEProvider() {}

    @Override
    public Object invoke() {
        return Je.e();
    }

    public JeEProvider(int i) {}
}
