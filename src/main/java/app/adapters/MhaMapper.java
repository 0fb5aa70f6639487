/*
 * Adapts Mh.a to Kotlin's Function1 by casting its argument to I2, so a non-I2 argument throws
 * ClassCastException.
 */
package app.adapters;

import com.inmobi.media.I2;
import com.inmobi.media.Mh;

import kotlin.jvm.functions.Function1;

public final class MhaMapper implements Function1 {
    public MhaMapper() {
    }

    @Override
    public final Object invoke(Object value) {
        return Mh.a((I2)value);
    }

    public MhaMapper(int i) {
    }
}
