/*
 * Wraps xi.a() as a no-argument Kotlin function and returns its result unchanged on each invoke.
 */
package app.adapters;

import com.inmobi.media.xi;

import kotlin.jvm.functions.Function0;

public final class XiAProvider implements Function0 {
    public XiAProvider() {}

    @Override
    public Object invoke() {
        return xi.a();
    }

    public XiAProvider(int i) {}
}
