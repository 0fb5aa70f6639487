/*
 * Declares an init-response source with a synchronous cached read, a suspending fetch that yields
 * either a response or an InitFetchOutcome, and a cache clear meant only for tests.
 */
package com.moloco.sdk.internal.services.init;

import androidx.annotation.VisibleForTesting;

import com.moloco.sdk.Init;
import com.moloco.sdk.internal.SdkResult;
import com.moloco.sdk.publisher.MediationInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InitDataSource {

    /**
     * May return null, so callers must check before use.
     */
    @Nullable
    Init.SDKInitResponse getCachedResponse();

    /**
     * Suspending call: the Object return may be the coroutine suspension marker, and the SdkResult
     * then arrives through the continuation.
     */
    @Nullable
    Object fetchInitResponse(@NotNull String appKey, @NotNull MediationInfo mediationInfo, @NotNull Continuation<? super SdkResult<Init.SDKInitResponse, InitFetchOutcome>> continuation);

    /**
     * otherwise = 5 is the NONE level, so production code is not meant to call this at all.
     */
    @VisibleForTesting(otherwise = 5)
    @Nullable
    Object clearCache(@NotNull Continuation<? super Unit> continuation);
}
