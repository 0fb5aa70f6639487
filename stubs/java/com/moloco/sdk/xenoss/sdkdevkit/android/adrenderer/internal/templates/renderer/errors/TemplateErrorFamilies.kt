// Stand-in for the template error families of com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer (Moloco ads SDK) that TemplateError lists, not served by any registry.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors

// Each family is keyed by the WebView (Chromium) error description it stands for; the family codes
// and retry flags are this stand-in's own (the in-tree families use 0, -5 and -9). toString drops
// the "net::" prefix, as the in-tree families do.

internal sealed class GeneralError(override val description: String) : TemplateError(-1, description, false, true) {
    data object Failed : GeneralError("net::ERR_FAILED")
    data object Aborted : GeneralError("net::ERR_ABORTED")
    data object AccessDenied : GeneralError("net::ERR_ACCESS_DENIED")
    data object BlockedByClient : GeneralError("net::ERR_BLOCKED_BY_CLIENT")
    data object InternetDisconnected : GeneralError("net::ERR_INTERNET_DISCONNECTED")
    data object NetworkChanged : GeneralError("net::ERR_NETWORK_CHANGED")
    data object NetworkIoSuspended : GeneralError("net::ERR_NETWORK_IO_SUSPENDED")

    final override fun toString() = description.removePrefix("net::")
}

internal sealed class HostLookupError(override val description: String) : TemplateError(-2, description, true, true) {
    data object NameNotResolved : HostLookupError("net::ERR_NAME_NOT_RESOLVED")
    data object NameResolutionFailed : HostLookupError("net::ERR_NAME_RESOLUTION_FAILED")
    data object AddressUnreachable : HostLookupError("net::ERR_ADDRESS_UNREACHABLE")

    final override fun toString() = description.removePrefix("net::")
}

internal sealed class ConnectionError(override val description: String) : TemplateError(-3, description, true, true) {
    data object Refused : ConnectionError("net::ERR_CONNECTION_REFUSED")
    data object Reset : ConnectionError("net::ERR_CONNECTION_RESET")
    data object Closed : ConnectionError("net::ERR_CONNECTION_CLOSED")
    data object Aborted : ConnectionError("net::ERR_CONNECTION_ABORTED")
    data object Failed : ConnectionError("net::ERR_CONNECTION_FAILED")

    final override fun toString() = description.removePrefix("net::")
}

internal sealed class TimeoutError(override val description: String) : TemplateError(-4, description, true, true) {
    data object TimedOut : TimeoutError("net::ERR_TIMED_OUT")
    data object ConnectionTimedOut : TimeoutError("net::ERR_CONNECTION_TIMED_OUT")

    final override fun toString() = description.removePrefix("net::")
}

internal sealed class SchemeError(override val description: String) : TemplateError(-6, description, false, true) {
    data object UnknownUrlScheme : SchemeError("net::ERR_UNKNOWN_URL_SCHEME")

    final override fun toString() = description.removePrefix("net::")
}

internal sealed class HttpError(override val description: String) : TemplateError(-7, description, true, true) {
    data object ResponseCodeFailure : HttpError("net::ERR_HTTP_RESPONSE_CODE_FAILURE")
    data object InvalidResponse : HttpError("net::ERR_INVALID_RESPONSE")
    data object EmptyResponse : HttpError("net::ERR_EMPTY_RESPONSE")

    final override fun toString() = description.removePrefix("net::")
}
