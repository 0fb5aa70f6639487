/*
 * Zero-argument function whose invoke returns
 * ServiceLocator.NetworkModule.getResourceServiceProvider() as Object; the int constructor ignores
 * its argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class ResourceServiceProvider implements Function0 {
    public ResourceServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.NetworkModule.getResourceServiceProvider();
    }

    public ResourceServiceProvider(int i) {}
}
