/*
 * Wraps y3.b() as a no-argument Kotlin function and returns its result unchanged on each invoke.
 */
package app.adapters;

import com.inmobi.media.y3;

import kotlin.jvm.functions.Function0;

public final class Y3BProvider implements Function0 {
    public Y3BProvider() {}

    @Override
    public Object invoke() {
        return y3.b();
    }

    public Y3BProvider(int i) {}
}
