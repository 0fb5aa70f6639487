/*
 * Pairs the SdkResult of an init fetch with a string naming its fetch type.
 */
package com.moloco.sdk.internal.services.init

import com.moloco.sdk.Init
import com.moloco.sdk.internal.SdkResult

internal data class FetchState(
    val sdkInitResult: SdkResult<Init.SDKInitResponse, InitFetchOutcome>,
    val fetchType: String
)
