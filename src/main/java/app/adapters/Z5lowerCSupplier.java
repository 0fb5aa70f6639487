/*
 * Adapts the static call z5.c() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.z5;

import kotlin.jvm.functions.Function0;

public final class Z5lowerCSupplier implements Function0 {
    public Z5lowerCSupplier() {
    }

    @Override
    public final Object invoke() {
        return z5.c();
    }

    public Z5lowerCSupplier(int i) {
    }
}
