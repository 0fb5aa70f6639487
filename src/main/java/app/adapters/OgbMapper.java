/*
 * Adapts Og.b to Kotlin's Function1 by casting its argument to String, so other types throw
 * ClassCastException.
 */
package app.adapters;

import com.inmobi.media.Og;

import kotlin.jvm.functions.Function1;

public final class OgbMapper implements Function1 {
    public OgbMapper() {
    }

    @Override
    public final Object invoke(Object value) {
        return Og.b((String)value);
    }

    public OgbMapper(int i) {
    }
}
