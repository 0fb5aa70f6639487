/*
 * Adapts the static call Tj.a() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.Tj;

import kotlin.jvm.functions.Function0;

public final class TjaSupplier implements Function0 {
    public TjaSupplier() {
    }

    @Override
    public final Object invoke() {
        return Tj.a();
    }

    public TjaSupplier(int i) {
    }
}
