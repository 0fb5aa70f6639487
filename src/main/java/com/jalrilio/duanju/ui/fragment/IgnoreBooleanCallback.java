/*
 * Accepts a Boolean, unboxes and discards it, and returns Unit.INSTANCE; a null or non-Boolean
 * argument throws.
 */
package com.jalrilio.duanju.ui.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreBooleanCallback implements Function1 {
    public IgnoreBooleanCallback() {
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }

    public IgnoreBooleanCallback(int i) {
    }
}
