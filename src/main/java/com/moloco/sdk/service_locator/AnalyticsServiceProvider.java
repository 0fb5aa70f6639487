/*
 * Zero-argument function whose invoke returns
 * ServiceLocator.SdkModule.getAnalyticsServiceProvider() as Object; the int constructor ignores
 * its argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class AnalyticsServiceProvider implements Function0 {
    public AnalyticsServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.SdkModule.getAnalyticsServiceProvider();
    }

    public AnalyticsServiceProvider(int i) {}
}
