/*
 * Adapts the static call Je.f() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.Je;

import kotlin.jvm.functions.Function0;

public final class JefSupplier implements Function0 {
    public JefSupplier() {
    }

    @Override
    public final Object invoke() {
        return Je.f();
    }

    public JefSupplier(int i) {
    }
}
