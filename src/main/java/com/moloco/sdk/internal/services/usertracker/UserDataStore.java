/*
 * Declares suspending load, save and clear over one String value, each completing through a
 * Continuation; save needs a non-null String.
 */
package com.moloco.sdk.internal.services.usertracker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserDataStore {

    @Nullable
    Object load(@NotNull Continuation<? super String> continuation);

    @Nullable
    Object save(@NotNull String value, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object clear(@NotNull Continuation<? super Unit> continuation);
}
