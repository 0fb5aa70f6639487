/*
 * Looks up the v_ui_line view through the captured CommonDialog.Builder whenever invoke runs,
 * returning whatever findViewById gives.
 */
package com.jalrilio.duanju.ui.dialog;

import kotlin.jvm.functions.Function0;

public final class DividerLineLookup implements Function0 {
    /**
     * Set once at construction and read on every invoke.
     */
    public final CommonDialog.Builder builder;

    public DividerLineLookup(CommonDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        return this.builder.findViewById(com.jalrilio.duanju.R.id.v_ui_line);
    }
}
