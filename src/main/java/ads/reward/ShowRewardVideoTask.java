package ads.reward;

import android.view.LayoutInflater;

import com.yk.e.util.AdPlayer;
import com.yk.e.util.IDUtil;

/**
 * Starts playback of a preloaded reward video once. On its first run it marks the PreloadAdHolder
 * as started and finished, inflates the reward layout, and finds the player view. It then creates
 * an AdPlayer for the ad info's video URL and plays it. Player readiness is reported to a
 * PreparedCallback bound to the same holder.
 */
public final class ShowRewardVideoTask implements Runnable {
    public final PreloadCallback owner;

    public ShowRewardVideoTask(PreloadCallback preloadCallback) {
        this.owner = preloadCallback;
    }

    @Override
    public void run() {
        // The started flag makes every later run a no-op, so the layout and player are built only
        // once per holder.
        if (!owner.owner.started) {
            PreloadAdHolder preloadAdHolder = owner.owner;
            // Both flags are set before inflation and playback, so the holder counts as started
            // even if a later step throws.
            preloadAdHolder.started = true;
            preloadAdHolder.finished = true;

            PreloadAdHolder preloadAdHolderX = owner.owner;
            preloadAdHolderX.layoutView = LayoutInflater.from(preloadAdHolderX.activity).inflate(IDUtil.getLayoutID(preloadAdHolderX.activity, "main_layout_reward_view"), null);
            PreloadAdHolder preloadAdHolderXx = owner.owner;
            preloadAdHolderXx.playerView = preloadAdHolderXx.layoutView.findViewById(IDUtil.getViewID(preloadAdHolderXx.activity, "player"));
            PreloadAdHolder preloadAdHolderXxx = owner.owner;
            preloadAdHolderXxx.adPlayer = new AdPlayer();
            owner.owner.adPlayer.init(owner.owner.activity.getApplicationContext(), owner.owner.playerView, owner.owner.adInfo.videoUrl);
            // The prepared callback is registered after init and before play, so it is in place
            // when playback begins.
            owner.owner.adPlayer.setIPreparedCallback(new PreparedCallback(owner.owner));
            owner.owner.adPlayer.play(owner.owner.activity.getApplicationContext(), owner.owner.adInfo.videoUrl, false);
            owner.owner.adPlayer.hasVoice();

        }
    }
}
