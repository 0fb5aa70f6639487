/*
 * Adapts the static call Ba.a() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.Ba;

import kotlin.jvm.functions.Function0;

public final class BaaSupplier implements Function0 {
    public BaaSupplier() {
    }

    @Override
    public final Object invoke() {
        return Ba.a();
    }

    public BaaSupplier(int i) {
    }
}
