/*
 * Holds one compile-time string constant naming an API version.
 */
package com.moloco.sdk.internal.services.init;

import org.jetbrains.annotations.NotNull;

public final class ApiVersion {

    @NotNull
    public static final String VERSION = "v1";
}
