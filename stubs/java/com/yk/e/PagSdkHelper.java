// Stand-in for com.yk.e.PagSdkHelper (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

/**
 * Initialises Pangle. The network here is a stand-in that needs no setup, so initialisation
 * succeeds, answering on the main thread.
 */
public final class PagSdkHelper {
    private PagSdkHelper() {
    }

    public static void init(Context context, PAGSdk.PAGInitCallback callback, String appId) {
        MainThread.post(callback::success);
    }
}
