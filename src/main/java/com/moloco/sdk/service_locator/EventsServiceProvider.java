/*
 * Zero-argument function whose invoke returns
 * ServiceLocator.EventsModule.getEventsServiceProvider() as Object; the int constructor ignores
 * its argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class EventsServiceProvider implements Function0 {
    public EventsServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.EventsModule.getEventsServiceProvider();
    }

    public EventsServiceProvider(int i) {}
}
