/*
 * Adapts the static call p6.a() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.p6;

import kotlin.jvm.functions.Function0;

public final class P6aSupplier implements Function0 {
    public P6aSupplier() {
    }

    @Override
    public final Object invoke() {
        return p6.a();
    }

    public P6aSupplier(int i) {
    }
}
