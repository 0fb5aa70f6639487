/*
 * Extension shorthand that resolves a raw error string through TemplateError's registry, with
 * UndocumentedTemplateError as the fallback.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors

internal fun String.toTemplateError(): TemplateError {
    return TemplateError.fromDescription(this)
}
