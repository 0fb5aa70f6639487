// Stand-in for com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.RendererError (Moloco ads SDK), not served by any registry.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors

/** An error of the ad renderer: its code, its message, and whether the load may be tried again. */
internal abstract class RendererError(
    val errorCode: Int,
    open val message: String,
    val isInitialAd: Boolean,
    val shouldRetry: Boolean
)
