// Stand-in for com.moloco.sdk.UserIntent (the Moloco ads SDK's user-intent messages), not served by any registry.
package com.moloco.sdk;

/** Holds the ad-interaction message type; the ad SDK is not rebuilt, so it carries nothing. */
public final class UserIntent {
    private UserIntent() {}

    public static final class UserAdInteractionExt {
    }
}
