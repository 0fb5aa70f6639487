/*
 * Wraps z5.a() as a no-argument Kotlin function and returns its result unchanged on each invoke.
 */
package app.adapters;

import com.inmobi.media.z5;

import kotlin.jvm.functions.Function0;

public final class Z5aProvider implements Function0 {
    public Z5aProvider() {}

    @Override
    public Object invoke() {
        return z5.a();
    }

    public Z5aProvider(int i) {}
}
