/*
 * Adapts the static call gi.A() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.gi;

import kotlin.jvm.functions.Function0;

public final class GiASupplier implements Function0 {
    public GiASupplier() {
    }

    @Override
    public final Object invoke() {
        return gi.A();
    }

    public GiASupplier(int i) {
    }
}
