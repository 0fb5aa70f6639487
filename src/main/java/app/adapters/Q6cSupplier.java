/*
 * Adapts the static call q6.c() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.q6;

import kotlin.jvm.functions.Function0;

public final class Q6cSupplier implements Function0 {
    public Q6cSupplier() {
    }

    @Override
    public final Object invoke() {
        return q6.c();
    }

    public Q6cSupplier(int i) {
    }
}
