/*
 * Holds one string constant giving the init tracking API's name.
 */
package com.moloco.sdk.internal.services.init;

import org.jetbrains.annotations.NotNull;

public final class TrackingEndpoints {

    @NotNull
    public static final String TRACKING_API_NAME = "InitTrackingApi";
}
