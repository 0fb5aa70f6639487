/*
 * Adapts the static call Ho.a() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.Ho;

import kotlin.jvm.functions.Function0;

public final class HoaSupplier implements Function0 {
    public HoaSupplier() {
    }

    @Override
    public final Object invoke() {
        return Ho.a();
    }

    public HoaSupplier(int i) {
    }
}
