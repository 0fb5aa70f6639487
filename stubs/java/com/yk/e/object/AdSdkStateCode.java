// Stand-in for com.yk.e.object.AdSdkStateCode (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.object;

/**
 * Error codes the ad layer reports with a failure.
 */
public final class AdSdkStateCode {
    /** The third-party network gave no ad that could be rendered (also used when bidding times out). */
    public static final int THIRD_RENDER_FAILED = 40004;

    private AdSdkStateCode() {
    }
}
