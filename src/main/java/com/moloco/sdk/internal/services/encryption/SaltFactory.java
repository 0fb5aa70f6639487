/*
 * Zero-argument function whose invoke returns CryptoProviderImpl.createSalt() as Object; the int
 * constructor ignores its argument.
 */
package com.moloco.sdk.internal.services.encryption;

import kotlin.jvm.functions.Function0;

public final class SaltFactory implements Function0 {
    public SaltFactory() {}

    @Override
    public final Object invoke() {
        return CryptoProviderImpl.createSalt();
    }

    public SaltFactory(int i) {}
}
