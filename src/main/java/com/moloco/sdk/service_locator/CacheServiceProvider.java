/*
 * Zero-argument function whose invoke returns
 * ServiceLocator.NetworkModule.getCacheServiceProvider() as Object; the int constructor ignores
 * its argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class CacheServiceProvider implements Function0 {
    public CacheServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.NetworkModule.getCacheServiceProvider();
    }

    public CacheServiceProvider(int i) {}
}
