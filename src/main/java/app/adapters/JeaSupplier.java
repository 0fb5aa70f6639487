/*
 * Adapts the static call Je.a() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.Je;

import kotlin.jvm.functions.Function0;

public final class JeaSupplier implements Function0 {
    public JeaSupplier() {
    }

    @Override
    public final Object invoke() {
        return Je.a();
    }

    public JeaSupplier(int i) {
    }
}
