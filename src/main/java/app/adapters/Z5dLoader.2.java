/*
 * A package-private no-argument Kotlin function returning z5.d(); lowercase d is a separate method
 * from z5.D.
 */
package app.adapters;

import com.inmobi.media.z5;

import kotlin.jvm.functions.Function0;

final class Z5dLoader implements Function0 {
    public Z5dLoader() {}

    @Override
    public Object invoke() {
        return z5.d();
    }

    public Z5dLoader(int i) {}
}
