/*
 * Adapts a two-argument Kotlin function where the String key comes first and the Map second,
 * passing both to gi.a and returning its result.
 */
package app.adapters;

import com.inmobi.media.gi;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class GiMapConverter implements Function2 {
    public GiMapConverter() {}

    @Override
    public Object invoke(Object key, Object map) {
        return gi.a((String) key, (Map) map);
    }

    public GiMapConverter(int i) {}
}
