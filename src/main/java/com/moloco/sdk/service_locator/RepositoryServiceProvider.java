/*
 * Zero-argument function whose invoke returns
 * ServiceLocator.RepositoryModule.getRepositoryServiceProvider() as Object, so users must cast;
 * the int constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class RepositoryServiceProvider implements Function0 {
    public RepositoryServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.RepositoryModule.getRepositoryServiceProvider();
    }

    public RepositoryServiceProvider(int i) {}
}
