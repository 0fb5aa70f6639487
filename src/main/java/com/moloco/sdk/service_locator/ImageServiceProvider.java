/*
 * Zero-argument function whose invoke returns
 * ServiceLocator.ConfigModule.getImageServiceProvider() as Object; the int constructor ignores its
 * argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class ImageServiceProvider implements Function0 {
    public ImageServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.ConfigModule.getImageServiceProvider();
    }

    public ImageServiceProvider(int i) {}
}
