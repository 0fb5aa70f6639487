/*
 * Adapts the static call q6.b() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.q6;

import kotlin.jvm.functions.Function0;

public final class Q6bSupplier implements Function0 {
    public Q6bSupplier() {
    }

    @Override
    public final Object invoke() {
        return q6.b();
    }

    public Q6bSupplier(int i) {
    }
}
