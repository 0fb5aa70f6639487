/*
 * Adapts a one-argument Kotlin function by casting its argument to oi and returning gi.b's result;
 * other types throw ClassCastException.
 */
package app.adapters;

import com.inmobi.media.gi;
import com.inmobi.media.oi;

import kotlin.jvm.functions.Function1;

public final class GiBResolver implements Function1 {
    public GiBResolver() {}

    @Override
    public Object invoke(Object value) {
        return gi.b((oi) value);
    }

    public GiBResolver(int i) {}
}
