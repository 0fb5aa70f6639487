/*
 * Zero-argument function whose invoke returns
 * ServiceLocator.TrackerModule.getScreenServiceProvider() as Object; the int constructor ignores
 * its argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class ScreenServiceProvider implements Function0 {
    public ScreenServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.TrackerModule.getScreenServiceProvider();
    }

    public ScreenServiceProvider(int i) {}
}
