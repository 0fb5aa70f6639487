/*
 * Adapts Yg.a to Kotlin's Function1 by casting its argument to Zg, so other types throw
 * ClassCastException.
 */
package app.adapters;

import com.inmobi.media.Yg;
import com.inmobi.media.Zg;

import kotlin.jvm.functions.Function1;

public final class YgaMapper implements Function1 {
    public YgaMapper() {
    }

    @Override
    public final Object invoke(Object value) {
        return Yg.a((Zg)value);
    }

    public YgaMapper(int i) {
    }
}
