/*
 * Zero-argument function whose invoke returns ServiceLocator.SdkModule.getStorageServiceProvider()
 * as Object; the int constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class StorageServiceProvider implements Function0 {
    public StorageServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.SdkModule.getStorageServiceProvider();
    }

    public StorageServiceProvider(int i) {}
}
