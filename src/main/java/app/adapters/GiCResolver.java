/*
 * Adapts a one-argument Kotlin function by casting its argument to oi and returning gi.c's result;
 * other types throw ClassCastException.
 */
package app.adapters;

import com.inmobi.media.gi;
import com.inmobi.media.oi;

import kotlin.jvm.functions.Function1;

public final class GiCResolver implements Function1 {
    public GiCResolver() {}

    @Override
    public Object invoke(Object value) {
        return gi.c((oi) value);
    }

    public GiCResolver(int i) {}
}
