/*
 * Zero-argument function whose invoke returns
 * ServiceLocator.TrackerModule.getMetricsServiceProvider() as Object; the int constructor ignores
 * its argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class MetricsServiceProvider implements Function0 {
    public MetricsServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.TrackerModule.getMetricsServiceProvider();
    }

    public MetricsServiceProvider(int i) {}
}
