/*
 * Wraps z5.b() as a no-argument Kotlin function and returns its result unchanged on each invoke.
 */
package app.adapters;

import com.inmobi.media.z5;

import kotlin.jvm.functions.Function0;

public final class Z5bLoader implements Function0 {
    public Z5bLoader() {}

    @Override
    public Object invoke() {
        return z5.b();
    }

    public Z5bLoader(int i) {}
}
