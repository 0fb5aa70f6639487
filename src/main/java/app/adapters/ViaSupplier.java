/*
 * Adapts the static call Vi.a() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.Vi;

import kotlin.jvm.functions.Function0;

public final class ViaSupplier implements Function0 {
    public ViaSupplier() {
    }

    @Override
    public final Object invoke() {
        return Vi.a();
    }

    public ViaSupplier(int i) {
    }
}
