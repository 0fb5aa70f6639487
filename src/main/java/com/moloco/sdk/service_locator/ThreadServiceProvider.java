/*
 * Zero-argument function whose invoke returns ServiceLocator.AuthModule.getThreadServiceProvider()
 * as Object; the int constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class ThreadServiceProvider implements Function0 {
    public ThreadServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.AuthModule.getThreadServiceProvider();
    }

    public ThreadServiceProvider(int i) {}
}
