// Stand-in for com.yk.e.object.MainParams (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.object;

/**
 * The SDK's own (video) ad as the server describes it.
 */
public final class MainParams {
    /** The ad's video. */
    public String videoUrl;
    /** "1" when the video is a playable ad. */
    public String playable;
    /** The ad placement it was served for. */
    public String adPlcID;
}
