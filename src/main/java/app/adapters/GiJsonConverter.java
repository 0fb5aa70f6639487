/*
 * Adapts a one-argument Kotlin function by casting its argument to JSONObject, which selects the
 * JSONObject overload of gi.a, and returns its result.
 */
package app.adapters;

import com.inmobi.media.gi;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class GiJsonConverter implements Function1 {
    public GiJsonConverter() {}

    @Override
    public Object invoke(Object json) {
        return gi.a((JSONObject) json);
    }

    public GiJsonConverter(int i) {}
}
