// Stand-in for com.bytedance.sdk.openadsdk.api.init.PAGSdk (Pangle, com.pangle.global:pag-sdk), not served by any registry.
package com.bytedance.sdk.openadsdk.api.init;

/**
 * Pangle's entry point; only its initialisation callback is used here.
 */
public final class PAGSdk {
    private PAGSdk() {
    }

    /** How Pangle's initialisation ended. */
    public interface PAGInitCallback {
        void success();

        void fail(int code, String msg);
    }
}
