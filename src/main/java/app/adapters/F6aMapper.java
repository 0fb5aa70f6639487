/*
 * Adapts f6.a to Kotlin's Function1 by unboxing its argument as an Integer, so a null or
 * non-Integer argument throws.
 */
package app.adapters;

import com.inmobi.media.f6;

import kotlin.jvm.functions.Function1;

public final class F6aMapper implements Function1 {
    public F6aMapper() {
    }

    @Override
    public final Object invoke(Object value) {
        return f6.a(((Integer)value).intValue());
    }

    public F6aMapper(int i) {
    }
}
