/*
 * Adapts the static call q6.e() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.q6;

import kotlin.jvm.functions.Function0;

public final class Q6eSupplier implements Function0 {
    public Q6eSupplier() {
    }

    @Override
    public final Object invoke() {
        return q6.e();
    }

    public Q6eSupplier(int i) {
    }
}
