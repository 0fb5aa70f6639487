// Stand-in for com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventConfigSource (Moloco ads SDK), not served by any registry.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

/** Where the SDK keeps the user-event settings of its init response. */
interface UserEventConfigSource {
    fun updateConfig(
        eventReportingEnabled: Boolean,
        userTrackingEnabled: Boolean,
        appForegroundUrl: String,
        appBackgroundUrl: String
    )

    val isUserTrackingEnabled: Boolean
    val isEventReportingEnabled: Boolean
    val appForegroundUrl: String
    val appBackgroundUrl: String
}
