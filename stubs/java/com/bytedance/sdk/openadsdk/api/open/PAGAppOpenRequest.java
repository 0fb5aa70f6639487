// Stand-in for com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest (Pangle, com.pangle.global:pag-sdk), not served by any registry.
package com.bytedance.sdk.openadsdk.api.open;

/**
 * A request for an app-open ad, with how long the load may take.
 */
public final class PAGAppOpenRequest {
    private int timeout;

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
