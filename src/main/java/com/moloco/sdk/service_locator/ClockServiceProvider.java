/*
 * Zero-argument function whose invoke returns ServiceLocator.SdkModule.getClockServiceProvider()
 * as Object; the int constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class ClockServiceProvider implements Function0 {
    public ClockServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.SdkModule.getClockServiceProvider();
    }

    public ClockServiceProvider(int i) {}
}
