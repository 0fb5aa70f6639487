/*
 * Adapts the static call e.a() to Kotlin's Function0 and returns its result; neither constructor
 * keeps state.
 */
package app.adapters;

import com.inmobi.media.e;

import kotlin.jvm.functions.Function0;

public final class EaSupplier implements Function0 {
    public EaSupplier() {
    }

    @Override
    public final Object invoke() {
        return e.a();
    }

    public EaSupplier(int i) {
    }
}
