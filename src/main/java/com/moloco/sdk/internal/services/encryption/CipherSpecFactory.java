/*
 * Zero-argument function whose invoke returns CryptoProviderImpl.createCipherSpec() as Object; the
 * int constructor ignores its argument.
 */
package com.moloco.sdk.internal.services.encryption;

import kotlin.jvm.functions.Function0;

public final class CipherSpecFactory implements Function0 {
    public CipherSpecFactory() {}

    @Override
    public final Object invoke() {
        return CryptoProviderImpl.createCipherSpec();
    }

    public CipherSpecFactory(int i) {}
}
