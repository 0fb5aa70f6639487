/*
 * Passes a View to ItemVodOneAdapter.ViewHolder.ignoreClickBridge and returns its result, as a
 * Kotlin one-argument function.
 */
package com.jalrilio.duanju.ui.adapter;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class VodViewHolderFactory implements Function1 {
    public VodViewHolderFactory() {
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for a non-View argument.
        return ItemVodOneAdapter.ViewHolder.ignoreClickBridge((View) obj);
    }

    public VodViewHolderFactory(int i) {
    }
}
