/*
 * Adapts the static call Oi.a() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.Oi;

import kotlin.jvm.functions.Function0;

public final class OiaSupplier implements Function0 {
    public OiaSupplier() {
    }

    @Override
    public final Object invoke() {
        return Oi.a();
    }

    public OiaSupplier(int i) {
    }
}
