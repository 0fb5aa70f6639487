/*
 * Wraps K2.b() as a no-argument Kotlin function and returns its result unchanged on each invoke.
 */
package app.adapters;

import com.inmobi.media.K2;

import kotlin.jvm.functions.Function0;

public final class K2BProvider implements Function0 {
    public K2BProvider() {}

    @Override
    public Object invoke() {
        return K2.b();
    }

    public K2BProvider(int i) {}
}
