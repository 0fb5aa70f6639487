/*
 * Zero-argument function whose invoke returns ServiceLocator.SdkModule.getAdServiceProvider() as
 * Object; the int constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class AdServiceProvider implements Function0 {
    public AdServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.SdkModule.getAdServiceProvider();
    }

    public AdServiceProvider(int i) {}
}
