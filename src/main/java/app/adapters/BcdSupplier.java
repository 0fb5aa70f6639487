/*
 * Adapts the static call Bc.d() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.Bc;

import kotlin.jvm.functions.Function0;

public final class BcdSupplier implements Function0 {
    public BcdSupplier() {
    }

    @Override
    public final Object invoke() {
        return Bc.d();
    }

    public BcdSupplier(int i) {
    }
}
