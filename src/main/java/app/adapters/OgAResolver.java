/*
 * Adapts a one-argument Kotlin function by casting its argument to a String and returning what
 * Og.a gives back.
 */
package app.adapters;

import com.inmobi.media.Og;

import kotlin.jvm.functions.Function1;

public final class OgAResolver implements Function1 {
    public OgAResolver() {}

    @Override
    public Object invoke(Object name) {
        return Og.a((String) name);
    }

    public OgAResolver(int i) {}
}
