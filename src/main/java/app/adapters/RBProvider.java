/*
 * Wraps R9.b() as a no-argument Kotlin function and returns its result unchanged on each invoke.
 */
package app.adapters;

import com.inmobi.media.R9;

import kotlin.jvm.functions.Function0;

public final class RBProvider implements Function0 {
    public RBProvider() {}

    @Override
    public Object invoke() {
        return R9.b();
    }

    public RBProvider(int i) {}
}
