/*
 * Wraps gi.f() as a no-argument Kotlin function and returns its result unchanged on each invoke.
 */
package app.adapters;

import com.inmobi.media.gi;

import kotlin.jvm.functions.Function0;

public final class GiFProvider implements Function0 {
    public GiFProvider() {}

    @Override
    public Object invoke() {
        return gi.f();
    }

    public GiFProvider(int i) {}
}
