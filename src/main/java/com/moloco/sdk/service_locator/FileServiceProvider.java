/*
 * Zero-argument function whose invoke returns
 * ServiceLocator.TrackerModule.getFileServiceProvider() as Object; the int constructor ignores its
 * argument.
 */
package com.moloco.sdk.service_locator;

import kotlin.jvm.functions.Function0;

public final class FileServiceProvider implements Function0 {
    public FileServiceProvider() {}

    @Override
    public final Object invoke() {
        return ServiceLocator.TrackerModule.getFileServiceProvider();
    }

    public FileServiceProvider(int i) {}
}
