/*
 * Zero-argument function whose invoke returns ServiceLocator.ProtoModule.getProtoServiceProvider()
 * as Object; the int constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class ProtoServiceProvider implements Function0 {
    public ProtoServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.ProtoModule.getProtoServiceProvider();
    }

    public ProtoServiceProvider(int i) {}
}
