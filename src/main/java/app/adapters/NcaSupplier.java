/*
 * Adapts the static call Nc.a() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.Nc;

import kotlin.jvm.functions.Function0;

public final class NcaSupplier implements Function0 {
    public NcaSupplier() {
    }

    @Override
    public final Object invoke() {
        return Nc.a();
    }

    public NcaSupplier(int i) {
    }
}
