/*
 * Zero-argument function whose invoke returns
 * ServiceLocator.SdkModule.getSettingsServiceProvider() as Object; the int constructor ignores its
 * argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class SettingsServiceProvider implements Function0 {
    public SettingsServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.SdkModule.getSettingsServiceProvider();
    }

    public SettingsServiceProvider(int i) {}
}
