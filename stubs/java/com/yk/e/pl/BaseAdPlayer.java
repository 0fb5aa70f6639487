// Stand-in for com.yk.e.pl.BaseAdPlayer (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.pl;

/**
 * The callbacks of the SDK's ad video player (com.yk.e.util.AdPlayer).
 */
public abstract class BaseAdPlayer {
    /** Playback events. */
    public interface IPlayerCallback {
        void onStartPlay();

        void onPlayComplete();

        void onPlayFailed(String msg);
    }

    /** Tells that the video is buffered and can start. */
    public interface IPreparedCallback {
        void onPrepared();
    }
}
