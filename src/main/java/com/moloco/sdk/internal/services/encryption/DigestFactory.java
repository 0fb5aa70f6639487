/*
 * Zero-argument function whose invoke returns CryptoProviderImpl.createDigest() as Object; the int
 * constructor ignores its argument.
 */
package com.moloco.sdk.internal.services.encryption;

import kotlin.jvm.functions.Function0;

public final class DigestFactory implements Function0 {
    public DigestFactory() {}

    @Override
    public final Object invoke() {
        return CryptoProviderImpl.createDigest();
    }

    public DigestFactory(int i) {}
}
