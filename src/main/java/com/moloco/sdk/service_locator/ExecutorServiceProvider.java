/*
 * Zero-argument function whose invoke returns
 * ServiceLocator.RepositoryModule.getExecutorServiceProvider() as Object, so users must cast; the
 * int constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class ExecutorServiceProvider implements Function0 {
    public ExecutorServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.RepositoryModule.getExecutorServiceProvider();
    }

    public ExecutorServiceProvider(int i) {}
}
