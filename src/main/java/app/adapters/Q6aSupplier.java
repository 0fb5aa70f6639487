/*
 * Adapts the static call q6.a() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.q6;

import kotlin.jvm.functions.Function0;

public final class Q6aSupplier implements Function0 {
    public Q6aSupplier() {
    }

    @Override
    public final Object invoke() {
        return q6.a();
    }

    public Q6aSupplier(int i) {
    }
}
