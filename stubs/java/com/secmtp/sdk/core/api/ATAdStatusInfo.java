// Stand-in for com.secmtp.sdk.core.api.ATAdStatusInfo (TopOn/AnyThink SDK under a renamed root), not served by any registry.
package com.secmtp.sdk.core.api;

/**
 * Whether a loaded ad is ready to show.
 */
public class ATAdStatusInfo {
    private final boolean ready;

    public ATAdStatusInfo(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }
}
