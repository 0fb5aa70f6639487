/*
 * Zero-argument function whose invoke returns
 * ServiceLocator.RepositoryModule.getNetworkConfigServiceProvider() as Object, so users must cast
 * the result; the int constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class NetworkConfigServiceProvider implements Function0 {
    public NetworkConfigServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.RepositoryModule.getNetworkConfigServiceProvider();
    }

    public NetworkConfigServiceProvider(int i) {}
}
