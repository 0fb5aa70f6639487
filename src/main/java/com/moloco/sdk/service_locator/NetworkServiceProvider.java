/*
 * Zero-argument function whose invoke returns
 * ServiceLocator.NetworkModule.getNetworkServiceProvider() as Object; the int constructor ignores
 * its argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class NetworkServiceProvider implements Function0 {
    public NetworkServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.NetworkModule.getNetworkServiceProvider();
    }

    public NetworkServiceProvider(int i) {}
}
