/*
 * Network error group with code 0, not retryable but reportable; toString drops the "net::" prefix
 * that lookups match on.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors

internal sealed class NetError(override val description: String) : TemplateError(0, description, false, true) {
    data object CertAuthorityInvalid : NetError("net::ERR_CERT_AUTHORITY_INVALID") {
        override fun toString() = "ERR_CERT_AUTHORITY_INVALID"
    }
}
