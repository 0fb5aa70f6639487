/*
 * Adapts y3.a to Kotlin's Function1 by casting its argument to I2, so other types throw
 * ClassCastException.
 */
package app.adapters;

import com.inmobi.media.I2;
import com.inmobi.media.y3;

import kotlin.jvm.functions.Function1;

public final class Y3aMapper implements Function1 {
    public Y3aMapper() {
    }

    @Override
    public final Object invoke(Object value) {
        return y3.a((I2)value);
    }

    public Y3aMapper(int i) {
    }
}
