/*
 * Wraps Jo.a() as a no-argument Kotlin function and returns its result unchanged on each invoke.
 */
package app.adapters;

import com.inmobi.media.Jo;

import kotlin.jvm.functions.Function0;

public final class JoAProvider implements Function0 {
    public JoAProvider() {}

    @Override
    public Object invoke() {
        return Jo.a();
    }

    public JoAProvider(int i) {}
}
