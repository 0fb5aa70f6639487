/*
 * Wraps z5.D() as a no-argument Kotlin function; uppercase D is a different method from z5.d.
 */
package app.adapters;

import com.inmobi.media.z5;

import kotlin.jvm.functions.Function0;

public final class Z5DLoader implements Function0 {
    public Z5DLoader() {}

    @Override
    public Object invoke() {
        return z5.D();
    }

    public Z5DLoader(int i) {}
}
