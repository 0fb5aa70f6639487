/*
 * Gives rendering failures a common shape and maps raw description strings to known error objects.
 * Each subclass fixes an error code plus retryable and reportable flags. The companion's registry
 * indexes a fixed list of singleton errors by description. fromDescription falls back to
 * UndocumentedTemplateError for any string the registry lacks, so a lookup never returns null.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors

import com.google.common.annotations.VisibleForTesting

internal sealed class TemplateError(
    val errorCode: Int,
    open val description: String,
    open val retryable: Boolean,
    open val reportable: Boolean
) {
    internal companion object {
        // Known errors keyed by their description, built on first access
        @VisibleForTesting
        val registry: Map<String, TemplateError> by lazy { buildRegistry() }

        /**
         * associateBy keeps the last object for a repeated description, so two errors sharing a
         * string would leave only the later one reachable.
         */
        private fun buildRegistry(): Map<String, TemplateError> = listOf(
            NetError.CertAuthorityInvalid,
            GeneralError.Failed, GeneralError.Aborted, GeneralError.AccessDenied, GeneralError.BlockedByClient,
            GeneralError.InternetDisconnected, GeneralError.NetworkChanged, GeneralError.NetworkIoSuspended,
            HostLookupError.NameNotResolved, HostLookupError.NameResolutionFailed, HostLookupError.AddressUnreachable,
            ProxyError.ProxyConnectionFailed,
            ConnectionError.Refused, ConnectionError.Reset, ConnectionError.Closed,
            ConnectionError.Aborted, ConnectionError.Failed,
            TimeoutError.TimedOut, TimeoutError.ConnectionTimedOut,
            RedirectError.TooManyRedirects,
            SchemeError.UnknownUrlScheme,
            HttpError.ResponseCodeFailure, HttpError.InvalidResponse, HttpError.EmptyResponse
        ).associateBy { it.description }

        /**
         * Matching is exact, so "ERR_TOO_MANY_REDIRECTS" without the "net::" prefix resolves to
         * the fallback.
         */
        fun fromDescription(description: String): TemplateError =
            registry[description] ?: UndocumentedTemplateError
    }

    /**
     * Int.MIN_VALUE keeps the fallback's code apart from real codes such as 0, -5 and -9.
     */
    data object UndocumentedTemplateError :
        TemplateError(errorCode = Int.MIN_VALUE, description = "UNKNOWN", retryable = false, reportable = true)
}
