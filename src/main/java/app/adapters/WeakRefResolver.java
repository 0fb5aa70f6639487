/*
 * Adapts a one-argument Kotlin function by casting its argument to a WeakReference and passing it
 * to Rf.a; non-WeakReference arguments throw ClassCastException.
 */
package app.adapters;

import com.inmobi.media.Rf;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class WeakRefResolver implements Function1 {
    public WeakRefResolver() {}

    @Override
    public Object invoke(Object weakRef) {
        return Rf.a((WeakReference) weakRef);
    }

    public WeakRefResolver(int i) {}
}
