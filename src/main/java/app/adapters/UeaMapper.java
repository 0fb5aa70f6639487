/*
 * Adapts Ue.a to Kotlin's Function1 by casting its argument to a raw Map.Entry, so other argument
 * types throw ClassCastException.
 */
package app.adapters;

import com.inmobi.media.Ue;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class UeaMapper implements Function1 {
    public UeaMapper() {
    }

    @Override
    public final Object invoke(Object value) {
        return Ue.a((Map.Entry)value);
    }

    public UeaMapper(int i) {
    }
}
