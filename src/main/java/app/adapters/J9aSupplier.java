/*
 * Adapts the static call j9.a() to Kotlin's Function0 and returns its result; neither constructor
 * keeps any state.
 */
package app.adapters;

import com.inmobi.media.j9;

import kotlin.jvm.functions.Function0;

public final class J9aSupplier implements Function0 {
    public J9aSupplier() {
    }

    @Override
    public final Object invoke() {
        return j9.a();
    }

    public J9aSupplier(int i) {
    }
}
