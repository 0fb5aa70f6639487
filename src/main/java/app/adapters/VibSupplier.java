/*
 * Adapts the static call Vi.b() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.Vi;

import kotlin.jvm.functions.Function0;

public final class VibSupplier implements Function0 {
    public VibSupplier() {
    }

    @Override
    public final Object invoke() {
        return Vi.b();
    }

    public VibSupplier(int i) {
    }
}
