/*
 * Zero-argument function whose invoke returns
 * ServiceLocator.InitApiModule.getInitApiServiceProvider() as Object; the int constructor ignores
 * its argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class InitApiServiceProvider implements Function0 {
    public InitApiServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.InitApiModule.getInitApiServiceProvider();
    }

    public InitApiServiceProvider(int i) {}
}
