/*
 * Pairs a class token with a method that maps an SDK init response to a non-null object.
 */
package com.moloco.sdk.internal.services.config.handlers;

import com.moloco.sdk.Init;

import org.jetbrains.annotations.NotNull;

public interface InitResponseHandler {

    @NotNull
    Class<?> getResponseType();

    @NotNull
    Object handle(@NotNull Init.SDKInitResponse response);
}
