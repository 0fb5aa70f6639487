/*
 * Adapts the static call Je.i() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.Je;

import kotlin.jvm.functions.Function0;

public final class JeiSupplier implements Function0 {
    public JeiSupplier() {
    }

    @Override
    public final Object invoke() {
        return Je.i();
    }

    public JeiSupplier(int i) {
    }
}
