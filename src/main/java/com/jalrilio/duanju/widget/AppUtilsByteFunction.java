/*
 * Adapts AppUtils.Companion.formatHexByte to a Kotlin Function1; the argument must be a Byte or
 * the cast throws.
 */
package com.jalrilio.duanju.widget;

import kotlin.jvm.functions.Function1;

public final class AppUtilsByteFunction implements Function1 {
    public AppUtilsByteFunction() {}

    @Override
    public final Object invoke(Object value) {
        return AppUtils.Companion.formatHexByte((Byte) value);
    }

    public AppUtilsByteFunction(int ignored) {}
}
