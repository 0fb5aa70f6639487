/*
 * Wraps Rg.f() as a no-argument Kotlin function and returns its result unchanged on each invoke.
 */
package app.adapters;

import com.inmobi.media.Rg;

import kotlin.jvm.functions.Function0;

public final class RgFProvider implements Function0 {
    public RgFProvider() {}

    @Override
    public Object invoke() {
        return Rg.f();
    }

    public RgFProvider(int i) {}
}
