// Stand-in for com.belrenor.core.SdkCore (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.core;

import android.content.Context;

/** The SDK's global state; the ad SDK is not rebuilt, so nothing starts it and its context stays null. */
public final class SdkCore {
    private static final SdkCore INSTANCE = new SdkCore();

    public Context context;

    private SdkCore() {}

    public static SdkCore getInstance() {
        return INSTANCE;
    }
}
