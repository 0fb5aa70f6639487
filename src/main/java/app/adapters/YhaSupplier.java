/*
 * Adapts the static call yh.a() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.yh;

import kotlin.jvm.functions.Function0;

public final class YhaSupplier implements Function0 {
    public YhaSupplier() {
    }

    @Override
    public final Object invoke() {
        return yh.a();
    }

    public YhaSupplier(int i) {
    }
}
