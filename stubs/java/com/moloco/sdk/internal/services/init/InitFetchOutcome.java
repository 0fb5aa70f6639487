// Stand-in for com.moloco.sdk.internal.services.init.InitFetchOutcome (a Moloco ads SDK internal), not served by any registry.
package com.moloco.sdk.internal.services.init;

/** How a failed init fetch ended; the ad SDK is not rebuilt, so it carries nothing. */
public class InitFetchOutcome {
}
