/*
 * Starts video playback on the UI thread after a successful preload. It builds a new AdPlayer
 * inside the host's pause view, wires up the callbacks, starts the video, and applies the sound
 * setting.
 */
package ad.mediation;

import android.app.Activity;

import com.yk.e.adview.PauseInterstitialView;
import com.yk.e.object.MainParams;
import com.yk.e.util.AdPlayer;

import ad.adapter.BaseSliceLoader;

public final class VideoPlayRunnable implements Runnable {
    public final PreloadCallback callback;

    public VideoPlayRunnable(PreloadCallback p) {
        callback = p;
    }

    @Override
    public final void run() {
        VideoAdHost host = callback.owner;
        // The started flag lets playback begin at most once, and a failed preload sets it to stop
        // playback.
        if (host.started) {
            return;
        }
        host.started = true;
        host.playing = true;
        PauseInterstitialView pauseView = host.pauseView;
        Activity activity = host.activity;
        MainParams params = host.params;
        boolean voiceOn = host.voiceOn;
        PlayPreparedListener preparedListener = new PlayPreparedListener(this);
        // Set up a fresh player inside the pause view and start the video
        pauseView.adPlayer = new AdPlayer();
        pauseView.adPlayer.init(activity, pauseView.playerContainer, params.videoUrl);
        pauseView.voiceOn = voiceOn;
        pauseView.adPlayer.addFragmentLife(activity);
        // Both callbacks are registered before play() so that prepare and playback events are not
        // missed.
        pauseView.adPlayer.setIPlayerCallback(new BaseSliceLoader(pauseView, params));
        pauseView.adPlayer.setIPreparedCallback(preparedListener);
        pauseView.adPlayer.play(activity.getApplicationContext(), params.videoUrl, true);
        // Sound is set after play() from the voiceOn value copied onto the pause view just above.
        if (pauseView.voiceOn) {
            pauseView.adPlayer.hasVoice();
        } else {
            pauseView.adPlayer.noVoice();
        }
    }
}
