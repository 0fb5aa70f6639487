/*
 * Declares config lookups: feature checks by name, nullable string reads by key, reads keyed by
 * class that take a fallback value, and intake of an init response.
 */
package com.moloco.sdk.internal.services.config;

import com.moloco.sdk.Init;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ConfigProvider {

    boolean isEnabled(@NotNull String feature);

    @Nullable
    String getString(@NotNull String key);

    void applyInitResponse(@NotNull Init.SDKInitResponse response);

    <T> T getOrDefault(@NotNull Class<T> clazz, T defaultValue);

}
