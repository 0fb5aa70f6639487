/*
 * Zero-argument function whose invoke returns
 * ServiceLocator.NetworkModule.getSessionServiceProvider() as Object; the int constructor ignores
 * its argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class SessionServiceProvider implements Function0 {
    public SessionServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.NetworkModule.getSessionServiceProvider();
    }

    public SessionServiceProvider(int i) {}
}
