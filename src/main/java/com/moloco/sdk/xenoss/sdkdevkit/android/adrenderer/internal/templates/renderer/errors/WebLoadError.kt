/*
 * Models web page load failures as retryable renderer errors with code -10 that are not flagged as
 * initial-ad errors.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors

internal sealed class WebLoadError(override val message: String) : RendererError(
    errorCode = -10,
    message = message,
    isInitialAd = false,
    shouldRetry = true,
) {
    /**
     * This is the only subtype, so code that matches on WebLoadError sees just this one case.
     */
    data object ERR_UNKNOWN_URL_SCHEME : WebLoadError(
        message = "net::ERR_UNKNOWN_URL_SCHEME",
    )
}
