/*
 * Zero-argument function whose invoke returns
 * ServiceLocator.EventsModule.getDeviceServiceProvider() as Object; the int constructor ignores
 * its argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class DeviceServiceProvider implements Function0 {
    public DeviceServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.EventsModule.getDeviceServiceProvider();
    }

    public DeviceServiceProvider(int i) {}
}
