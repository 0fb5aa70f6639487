/*
 * Adapts t7.a to Kotlin's Function1 by casting its argument to gi, so other types throw
 * ClassCastException.
 */
package app.adapters;

import com.inmobi.media.gi;
import com.inmobi.media.t7;

import kotlin.jvm.functions.Function1;

public final class T7aMapper implements Function1 {
    public T7aMapper() {
    }

    @Override
    public final Object invoke(Object value) {
        return t7.a((gi)value);
    }

    public T7aMapper(int i) {
    }
}
