/*
 * Adapts the static call E0.b() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.E0;

import kotlin.jvm.functions.Function0;

public final class E0bSupplier implements Function0 {
    public E0bSupplier() {
    }

    @Override
    public final Object invoke() {
        return E0.b();
    }

    public E0bSupplier(int i) {
    }
}
