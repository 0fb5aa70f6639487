/*
 * Zero-argument function whose invoke returns
 * ServiceLocator.NetworkModule.getJsonServiceProvider() as Object; the int constructor ignores its
 * argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class JsonServiceProvider implements Function0 {
    public JsonServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.NetworkModule.getJsonServiceProvider();
    }

    public JsonServiceProvider(int i) {}
}
