/*
 * Zero-argument function whose invoke returns CryptoProviderImpl.createSecretKey() as Object; the
 * int constructor ignores its argument.
 */
package com.moloco.sdk.internal.services.encryption;

import kotlin.jvm.functions.Function0;

public final class SecretKeyFactory2 implements Function0 {
    public SecretKeyFactory2() {}

    @Override
    public final Object invoke() {
        return CryptoProviderImpl.createSecretKey();
    }

    public SecretKeyFactory2(int i) {}
}
