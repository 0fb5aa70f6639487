/*
 * Zero-argument function whose invoke returns
 * ServiceLocator.SdkModule.getEncryptionServiceProvider() as Object, so users must cast; the int
 * constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class EncryptionServiceProvider implements Function0 {
    public EncryptionServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.SdkModule.getEncryptionServiceProvider();
    }

    public EncryptionServiceProvider(int i) {}
}
