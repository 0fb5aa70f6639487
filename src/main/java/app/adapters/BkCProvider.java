/*
 * Wraps bk.c() as a no-argument Kotlin function and hands back its result on every invoke.
 */
package app.adapters;

import com.inmobi.media.bk;

import kotlin.jvm.functions.Function0;

public final class BkCProvider implements Function0 {
    public BkCProvider() {}

    @Override
    public Object invoke() {
        return bk.c();
    }

    public BkCProvider(int i) {}
}
