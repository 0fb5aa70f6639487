/*
 * Zero-argument function whose invoke returns
 * ServiceLocator.ConfigModule.getConfigServiceProvider() as Object; the int constructor ignores
 * its argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class ConfigServiceProvider implements Function0 {
    public ConfigServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.ConfigModule.getConfigServiceProvider();
    }

    public ConfigServiceProvider(int i) {}
}
