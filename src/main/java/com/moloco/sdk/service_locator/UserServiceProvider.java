/*
 * Zero-argument function whose invoke returns ServiceLocator.AuthModule.getUserServiceProvider()
 * as Object; the int constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class UserServiceProvider implements Function0 {
    public UserServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.AuthModule.getUserServiceProvider();
    }

    public UserServiceProvider(int i) {}
}
