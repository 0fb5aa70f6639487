/*
 * Adapts a one-argument Kotlin function by casting its argument to AppSetIdInfo and returning what
 * B1.a gives back.
 */
package app.adapters;

import com.google.android.gms.appset.AppSetIdInfo;
import com.inmobi.media.B1;

import kotlin.jvm.functions.Function1;

public final class AppSetIdResolver implements Function1 {
    public AppSetIdResolver() {}

    @Override
    public Object invoke(Object info) {
        return B1.a((AppSetIdInfo) info);
    }

    public AppSetIdResolver(int i) {}
}
