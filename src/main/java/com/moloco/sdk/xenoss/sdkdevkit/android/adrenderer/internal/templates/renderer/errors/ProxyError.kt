/*
 * Proxy failure group fixed at code -5, not retryable but reportable; toString omits the "net::"
 * prefix used as the registry key.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors

internal sealed class ProxyError(override val description: String) : TemplateError(-5, description, false, true) {
    data object ProxyConnectionFailed : ProxyError("net::ERR_PROXY_CONNECTION_FAILED") {
        override fun toString() = "ERR_PROXY_CONNECTION_FAILED"
    }
}
