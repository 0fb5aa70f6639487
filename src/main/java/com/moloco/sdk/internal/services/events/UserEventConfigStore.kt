/*
 * Keeps the current user event settings and serves them through UserEventConfigSource:
 * updateConfig swaps in a new UserEventConfig, and all four getters read from whichever snapshot
 * is current, so anything read before the first update comes from EventDefaults.EMPTY.
 */
package com.moloco.sdk.internal.services.events

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventConfigSource

internal class UserEventConfigStore : UserEventConfigSource {

    private var config: UserEventConfig = EventDefaults.EMPTY

    override fun updateConfig(
        eventReportingEnabled: Boolean,
        userTrackingEnabled: Boolean,
        appForegroundUrl: String,
        appBackgroundUrl: String
    ) {
        // A whole new object replaces the old one instead of changing fields one by one, so the
        // four stored values are always swapped as a single unit.
        config = UserEventConfig(
            eventReportingEnabled = eventReportingEnabled,
            userTrackingEnabled = userTrackingEnabled,
            appForegroundUrl = appForegroundUrl,
            appBackgroundUrl = appBackgroundUrl
        )
    }

    override val isUserTrackingEnabled: Boolean
        get() = config.userTrackingEnabled

    override val isEventReportingEnabled: Boolean
        get() = config.eventReportingEnabled

    override val appForegroundUrl: String
        get() = config.appForegroundUrl

    override val appBackgroundUrl: String
        get() = config.appBackgroundUrl
}
