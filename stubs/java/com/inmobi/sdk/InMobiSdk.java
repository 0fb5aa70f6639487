// Stand-in for com.inmobi.sdk.InMobiSdk (the InMobi ads SDK's entry class), not served by any registry.
package com.inmobi.sdk;

/** The ad SDK is not rebuilt: b() (an obfuscated init step the SDK runs on a worker) does nothing. */
public final class InMobiSdk {
    private InMobiSdk() {}

    public static void b() {
    }
}
