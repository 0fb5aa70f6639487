/*
 * Zero-argument function whose invoke returns
 * ServiceLocator.ConfigModule.getPublisherServiceProvider() as Object, so users must cast; the int
 * constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class PublisherServiceProvider implements Function0 {
    public PublisherServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.ConfigModule.getPublisherServiceProvider();
    }

    public PublisherServiceProvider(int i) {}
}
