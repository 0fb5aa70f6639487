/*
 * Adapts a one-argument Kotlin function by casting its argument to oi and returning gi.a's result;
 * other types throw ClassCastException.
 */
package app.adapters;

import com.inmobi.media.gi;
import com.inmobi.media.oi;

import kotlin.jvm.functions.Function1;

public final class GiAResolver implements Function1 {
    public GiAResolver() {}

    @Override
    public Object invoke(Object value) {
        return gi.a((oi) value);
    }

    public GiAResolver(int i) {}
}
