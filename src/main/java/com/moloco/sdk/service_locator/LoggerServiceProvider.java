/*
 * Zero-argument function whose invoke returns
 * ServiceLocator.LoggerModule.getLoggerServiceProvider() as Object; the int constructor ignores
 * its argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class LoggerServiceProvider implements Function0 {
    public LoggerServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.LoggerModule.getLoggerServiceProvider();
    }

    public LoggerServiceProvider(int i) {}
}
