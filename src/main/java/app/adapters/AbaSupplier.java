/*
 * Adapts the static call Ab.a() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.Ab;

import kotlin.jvm.functions.Function0;

public final class AbaSupplier implements Function0 {
    public AbaSupplier() {
    }

    @Override
    public final Object invoke() {
        return Ab.a();
    }

    public AbaSupplier(int i) {
    }
}
