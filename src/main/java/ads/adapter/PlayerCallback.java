/*
 * Player callback for PlayerHostAdapter that ignores start and completion and forwards only
 * playback failures to the owner's notifyPlayFailed.
 */
package ads.adapter;

import com.yk.e.pl.BaseAdPlayer;

public final class PlayerCallback implements BaseAdPlayer.IPlayerCallback {

    public final PlayerHostAdapter owner;

    public PlayerCallback(PlayerHostAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onStartPlay() {
    }

    @Override
    public void onPlayComplete() {
    }

    @Override
    public void onPlayFailed(String message) {
        owner.notifyPlayFailed(message);
    }
}
