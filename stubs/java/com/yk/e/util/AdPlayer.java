// Stand-in for com.yk.e.util.AdPlayer (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry: a plain stand-in that plays nothing.
package com.yk.e.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.yk.e.object.ThirdAdLifeListener;
import com.yk.e.pl.BaseAdPlayer;

/**
 * The SDK's ad video player. No video engine is rebuilt here: play() reports on the main thread
 * that the video could not be played.
 */
public final class AdPlayer {
    private View container;
    private String videoUrl;
    private boolean voice;
    private boolean released;
    private BaseAdPlayer.IPlayerCallback playerCallback;
    private BaseAdPlayer.IPreparedCallback preparedCallback;

    /** Binds the player to the view the video shows in. */
    public void init(Context context, View container, String videoUrl) {
        this.container = container;
        this.videoUrl = videoUrl;
    }

    /** Releases the player when the activity is destroyed. */
    public void addFragmentLife(Activity activity) {
        Constant.addFragmentListener(activity, new ThirdAdLifeListener() {
            @Override
            public void onDestroy() {
                release();
            }
        });
    }

    public void setViewOnClickListener(View.OnClickListener listener) {
        if (container != null) {
            container.setOnClickListener(listener);
        }
    }

    public void setIPlayerCallback(BaseAdPlayer.IPlayerCallback callback) {
        this.playerCallback = callback;
    }

    public void setIPreparedCallback(BaseAdPlayer.IPreparedCallback callback) {
        this.preparedCallback = callback;
    }

    public void play(Context context, String videoUrl, boolean loop) {
        this.videoUrl = videoUrl;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!released && playerCallback != null) {
                playerCallback.onPlayFailed("no video player for " + this.videoUrl);
            }
        });
    }

    public void hasVoice() {
        voice = true;
    }

    public void noVoice() {
        voice = false;
    }

    /** Nothing plays, so there is nothing to stop. */
    public void stop() {
    }

    public void release() {
        released = true;
        playerCallback = null;
        preparedCallback = null;
    }
}
