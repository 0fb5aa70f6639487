// Stand-in for com.yk.e.UnityInitState (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e;

/**
 * Whether Unity Ads has initialised (set by UnityInitListener).
 */
public final class UnityInitState {
    public static boolean initialized;

    private UnityInitState() {
    }
}
