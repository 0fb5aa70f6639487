/*
 * Wraps Bc.b() as a no-argument Kotlin function and returns its result unchanged on each invoke.
 */
package app.adapters;

import com.inmobi.media.Bc;

import kotlin.jvm.functions.Function0;

public final class BcBProvider implements Function0 {
    public BcBProvider() {}

    @Override
    public Object invoke() {
        return Bc.b();
    }

    public BcBProvider(int i) {}
}
