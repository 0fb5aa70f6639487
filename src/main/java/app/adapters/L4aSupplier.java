/*
 * Adapts the static call l4.a() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.l4;

import kotlin.jvm.functions.Function0;

public final class L4aSupplier implements Function0 {
    public L4aSupplier() {
    }

    @Override
    public final Object invoke() {
        return l4.a();
    }

    public L4aSupplier(int i) {
    }
}
