/*
 * Implements IdGenerator by returning a new random UUID string on each generateId call and keeps
 * no fields; $stable and StabilityInferred mark it as stable for Compose.
 */
package com.moloco.sdk.internal.services.usertracker;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

import java.util.UUID;

@StabilityInferred(parameters = 1)
public final class UserTrackerState implements IdGenerator {

    public static final int $stable = 0;

    public UserTrackerState() {}

    @Override
    @NotNull
    public String generateId() {
        return UUID.randomUUID().toString();
    }

    public UserTrackerState(int i) {}
}
