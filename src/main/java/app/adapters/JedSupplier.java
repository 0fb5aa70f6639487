/*
 * Adapts the static call Je.d() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.Je;

import kotlin.jvm.functions.Function0;

public final class JedSupplier implements Function0 {
    public JedSupplier() {
    }

    @Override
    public final Object invoke() {
        return Je.d();
    }

    public JedSupplier(int i) {
    }
}
