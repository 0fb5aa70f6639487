/*
 * Adapts the static call x9.b() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.x9;

import kotlin.jvm.functions.Function0;

public final class X9bSupplier implements Function0 {
    public X9bSupplier() {
    }

    @Override
    public final Object invoke() {
        return x9.b();
    }

    public X9bSupplier(int i) {
    }
}
