/*
 * Declares a suspending initialize that takes an app key, optional mediation info and a metrics
 * recorder, and yields either an init response or an InitFetchOutcome; a 3000 ms timeout constant
 * sits beside it.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.Init;
import com.moloco.sdk.acm.recorder.MetricsRecorder;
import com.moloco.sdk.internal.SdkResult;
import com.moloco.sdk.publisher.MediationInfo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InitService {

    /**
     * 3000 ms is 3 seconds; Companion repeats the same value, so both must change together.
     */
    long TIMEOUT_MS = 3000L;

    @NotNull
    Companion Companion = InitService.Companion.INSTANCE;

    /**
     * mediationInfo is nullable here, while InitDataSource.fetchInitResponse requires it non-null,
     * so a caller bridging the two must handle null.
     */
    @Nullable
    Object initialize(@NotNull String appKey, @Nullable MediationInfo mediationInfo, @NotNull MetricsRecorder metricsRecorder, @NotNull Continuation<? super SdkResult<Init.SDKInitResponse, InitFetchOutcome>> continuation);

    final class Companion {

        public static final long TIMEOUT_MS = 3000L;

        /**
         * Singleton made through the int constructor, which ignores its argument.
         */
        public static final Companion INSTANCE = new Companion(0);

        public Companion() {}

        public Companion(int i) {}
    }
}
