/*
 * Adapts the static call Je.b() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.Je;

import kotlin.jvm.functions.Function0;

public final class JebSupplier implements Function0 {
    public JebSupplier() {
    }

    @Override
    public final Object invoke() {
        return Je.b();
    }

    public JebSupplier(int i) {
    }
}
