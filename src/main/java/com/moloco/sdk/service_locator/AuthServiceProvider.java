/*
 * Zero-argument function whose invoke returns ServiceLocator.AuthModule.getAuthServiceProvider()
 * as Object; the int constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class AuthServiceProvider implements Function0 {
    public AuthServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.AuthModule.getAuthServiceProvider();
    }

    public AuthServiceProvider(int i) {}
}
