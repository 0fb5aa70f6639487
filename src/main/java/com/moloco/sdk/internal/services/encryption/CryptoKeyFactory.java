/*
 * Zero-argument function whose invoke returns CryptoProviderImpl.createCryptoKey() as Object; the
 * int constructor ignores its argument.
 */
package com.moloco.sdk.internal.services.encryption;

import kotlin.jvm.functions.Function0;

public final class CryptoKeyFactory implements Function0 {
    public CryptoKeyFactory() {}

    @Override
    public final Object invoke() {
        return CryptoProviderImpl.createCryptoKey();
    }

    public CryptoKeyFactory(int i) {}
}
