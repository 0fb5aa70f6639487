/*
 * Adapts the static call q6.d() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.q6;

import kotlin.jvm.functions.Function0;

public final class Q6dSupplier implements Function0 {
    public Q6dSupplier() {
    }

    @Override
    public final Object invoke() {
        return q6.d();
    }

    public Q6dSupplier(int i) {
    }
}
