package com.moloco.sdk.internal.services.usertracker;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.sqlite.db.framework.pD5sB9kL;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no fields, so every instance behaves the same.
 */
@StabilityInferred(parameters = 1)
public final class UserTrackerState implements IdGenerator {

    public static final int $stable = 0;

    public UserTrackerState() {}

    @Override
    @NotNull
    public String generateId() {
        // Every call passes the same fixed argument, and the result is returned unchanged.
        return pD5sB9kL.gT4bN7dS("toString(...)");
    }

    public UserTrackerState(int i) {}
}
