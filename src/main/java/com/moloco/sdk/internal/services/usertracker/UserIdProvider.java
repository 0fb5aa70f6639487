/*
 * Declares a suspending getter for a String user id and a suspending reset, both completing
 * through a Continuation.
 */
package com.moloco.sdk.internal.services.usertracker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserIdProvider {

    @Nullable
    Object getUserId(@NotNull Continuation<? super String> continuation);

    @Nullable
    Object reset(@NotNull Continuation<? super Unit> continuation);
}
