/*
 * Starts video playback for the adapter held in the PreloadCallback's loader field. A started flag
 * guards it so the body runs at most once. It builds an AdPlayer on the player view for the ad's
 * video URL, ties it to the activity lifecycle, wires the click, player and prepared callbacks,
 * calls play, and then mutes or unmutes according to voiceOn.
 */
package ads.adapter;

import android.app.Activity;

import com.yk.e.util.AdPlayer;

/** Creates and starts the video player once, with the configured sound setting. */
public final class PlayerStarter implements Runnable {
    public final PreloadCallback loader;

    public PlayerStarter(PreloadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // started is set before any other work, so every later run of this task skips the body and
        // no second player is created.
        if (!loader.loader.started) {
            loader.loader.started = true;
            loader.loader.preparing = true;
            Activity ctx = loader.loader.activity;
            loader.loader.player = new AdPlayer();
            loader.loader.player.init(ctx.getApplicationContext(), loader.loader.playerView, loader.loader.adInfo.videoUrl);
            loader.loader.player.addFragmentLife(ctx);
            loader.loader.player.setViewOnClickListener(loader.loader.clickListener);
            loader.loader.player.setIPlayerCallback(new PlayerCallback(loader.loader));
            // PreparedListener later sets prepared on this same adapter and calls its
            // startPlayback.
            loader.loader.player.setIPreparedCallback(new PreparedListener(loader.loader));
            loader.loader.player.play(ctx.getApplicationContext(), loader.loader.adInfo.videoUrl, true);
            // Sound is chosen only after play has been called. voiceOn false mutes the player, and
            // true turns sound on.
            if (!loader.loader.voiceOn) {
                loader.loader.player.noVoice();
            } else {
                loader.loader.player.hasVoice();
            }
        }
    }
}
