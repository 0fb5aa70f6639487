/*
 * Immutable snapshot of the event reporting and tracking flags plus foreground and background
 * URLs.
 */
package com.moloco.sdk.internal.services.events

internal data class UserEventConfig(
    val eventReportingEnabled: Boolean,
    val userTrackingEnabled: Boolean,
    val appForegroundUrl: String,
    val appBackgroundUrl: String
)
