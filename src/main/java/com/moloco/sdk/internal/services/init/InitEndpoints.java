/*
 * Holds one string constant giving the init API's name.
 */
package com.moloco.sdk.internal.services.init;

import org.jetbrains.annotations.NotNull;

public final class InitEndpoints {

    @NotNull
    public static final String INIT_API_NAME = "InitApi";
}
