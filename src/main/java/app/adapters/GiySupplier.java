/*
 * Adapts the static call gi.y() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.gi;

import kotlin.jvm.functions.Function0;

public final class GiySupplier implements Function0 {
    public GiySupplier() {
    }

    @Override
    public final Object invoke() {
        return gi.y();
    }

    public GiySupplier(int i) {
    }
}
