/*
 * Zero-argument function whose invoke returns
 * ServiceLocator.TrackerModule.getTrackerServiceProvider() as Object; the int constructor ignores
 * its argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class TrackerServiceProvider implements Function0 {
    public TrackerServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.TrackerModule.getTrackerServiceProvider();
    }

    public TrackerServiceProvider(int i) {}
}
