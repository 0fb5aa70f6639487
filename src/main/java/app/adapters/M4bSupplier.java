/*
 * Adapts the static call M4.b() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.M4;

import kotlin.jvm.functions.Function0;

public final class M4bSupplier implements Function0 {
    public M4bSupplier() {
    }

    @Override
    public final Object invoke() {
        return M4.b();
    }

    public M4bSupplier(int i) {
    }
}
