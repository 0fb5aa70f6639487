/*
 * Redirect failure group with code -9, retryable and reportable, unlike the net and proxy groups;
 * toString strips the "net::" prefix.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors

internal sealed class RedirectError(override val description: String) : TemplateError(-9, description, true, true) {
    data object TooManyRedirects : RedirectError("net::ERR_TOO_MANY_REDIRECTS") {
        override fun toString() = "ERR_TOO_MANY_REDIRECTS"
    }
}
