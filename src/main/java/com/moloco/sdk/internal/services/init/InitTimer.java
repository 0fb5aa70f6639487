/*
 * Declares two suspending callbacks taking a millisecond time, one for success and one that also
 * carries the InitFetchOutcome on failure.
 */
package com.moloco.sdk.internal.services.init;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InitTimer {

    @Nullable
    Object onSuccess(long timeMs, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object onFailure(@NotNull InitFetchOutcome initFetchOutcome, long timeMs, @NotNull Continuation<? super Unit> continuation);

}
