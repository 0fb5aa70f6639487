// Stand-in for com.moloco.sdk.Init (the Moloco ads SDK's init messages), not served by any registry.
package com.moloco.sdk;

/** Holds the init response type; the ad SDK is not rebuilt, so the response carries nothing. */
public final class Init {
    private Init() {}

    public static final class SDKInitResponse {
    }
}
