/*
 * Provides one shared UserEventConfig with both flags false, readable as the EMPTY field or
 * through getEMPTY.
 */
package com.moloco.sdk.internal.services.events;

import org.jetbrains.annotations.NotNull;

public final class EventDefaults {

    @NotNull
    public static final UserEventConfig EMPTY = new UserEventConfig(false, false, "", "");

    public static final UserEventConfig getEMPTY() {
        return EMPTY;
    }
}
