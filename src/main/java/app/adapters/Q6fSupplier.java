/*
 * Adapts the static call q6.f() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.q6;

import kotlin.jvm.functions.Function0;

public final class Q6fSupplier implements Function0 {
    public Q6fSupplier() {
    }

    @Override
    public final Object invoke() {
        return q6.f();
    }

    public Q6fSupplier(int i) {
    }
}
