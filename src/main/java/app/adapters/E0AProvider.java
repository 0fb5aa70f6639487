/*
 * Wraps E0.a() as a no-argument Kotlin function and returns its result unchanged on each invoke.
 */
package app.adapters;

import com.inmobi.media.E0;

import kotlin.jvm.functions.Function0;

public final class E0AProvider implements Function0 {
    public E0AProvider() {}

    @Override
    public Object invoke() {
        return E0.a();
    }

    public E0AProvider(int i) {}
}
