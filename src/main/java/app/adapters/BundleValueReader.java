/*
 * Adapts a two-argument Kotlin function: the first argument is cast to Bundle and the second to a
 * String key, then Bc.a's result is returned.
 */
package app.adapters;

import android.os.Bundle;

import com.inmobi.media.Bc;

import kotlin.jvm.functions.Function2;

public final class BundleValueReader implements Function2 {
    public BundleValueReader() {}

    @Override
    public Object invoke(Object bundle, Object key) {
        return Bc.a((Bundle) bundle, (String) key);
    }

    public BundleValueReader(int i) {}
}
