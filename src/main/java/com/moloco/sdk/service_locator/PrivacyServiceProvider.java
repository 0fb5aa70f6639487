/*
 * Zero-argument function whose invoke returns
 * ServiceLocator.TrackerModule.getPrivacyServiceProvider() as Object; the int constructor ignores
 * its argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class PrivacyServiceProvider implements Function0 {
    public PrivacyServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.TrackerModule.getPrivacyServiceProvider();
    }

    public PrivacyServiceProvider(int i) {}
}
