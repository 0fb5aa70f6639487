// Stand-in for com.yk.e.object.AdData (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.object;

/**
 * What an ad slot knows about the ad it serves: the placement it belongs to.
 */
public final class AdData {
    public String adPlcID;
    /** The SDK's own ad served for it, when there is one. */
    public MainParams mainParams;

    public MainParams getMainParams() {
        return mainParams;
    }
}
