/*
 * Adapts the static call Yg.c() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.Yg;

import kotlin.jvm.functions.Function0;

public final class YgcSupplier implements Function0 {
    public YgcSupplier() {
    }

    @Override
    public final Object invoke() {
        return Yg.c();
    }

    public YgcSupplier(int i) {
    }
}
