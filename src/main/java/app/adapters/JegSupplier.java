/*
 * Adapts the static call Je.g() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.Je;

import kotlin.jvm.functions.Function0;

public final class JegSupplier implements Function0 {
    public JegSupplier() {
    }

    @Override
    public final Object invoke() {
        return Je.g();
    }

    public JegSupplier(int i) {
    }
}
