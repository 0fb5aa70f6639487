/*
 * Zero-argument function whose invoke returns ServiceLocator.SdkModule.getInitServiceProvider() as
 * Object; the int constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class InitServiceProvider implements Function0 {
    public InitServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.SdkModule.getInitServiceProvider();
    }

    public InitServiceProvider(int i) {}
}
