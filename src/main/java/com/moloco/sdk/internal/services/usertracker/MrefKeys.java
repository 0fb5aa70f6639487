/*
 * Holds one string constant shaped like a package-qualified key name.
 */
package com.moloco.sdk.internal.services.usertracker;

import org.jetbrains.annotations.NotNull;

public final class MrefKeys {

    @NotNull
    public static final String MREF_KEY = "com.moloco.sdk.mref";
}
