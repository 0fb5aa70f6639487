/*
 * Wraps Rg.a() as a no-argument Kotlin function and returns its result unchanged on each invoke.
 */
package app.adapters;

import com.inmobi.media.Rg;

import kotlin.jvm.functions.Function0;

public final class RgAProvider implements Function0 {
    public RgAProvider() {}

    @Override
    public Object invoke() {
        return Rg.a();
    }

    public RgAProvider(int i) {}
}
