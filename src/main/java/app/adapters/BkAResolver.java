/*
 * Adapts a one-argument Kotlin function by casting its argument to I2 and returning bk.a's result;
 * other types throw ClassCastException.
 */
package app.adapters;

import com.inmobi.media.I2;
import com.inmobi.media.bk;

import kotlin.jvm.functions.Function1;

public final class BkAResolver implements Function1 {
    public BkAResolver() {}

    @Override
    public Object invoke(Object value) {
        return bk.a((I2) value);
    }

    public BkAResolver(int i) {}
}
