/*
 * Adapts the static call z5.C() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.z5;

import kotlin.jvm.functions.Function0;

public final class Z5UpperCSupplier implements Function0 {
    public Z5UpperCSupplier() {
    }

    @Override
    public final Object invoke() {
        return z5.C();
    }

    public Z5UpperCSupplier(int i) {
    }
}
