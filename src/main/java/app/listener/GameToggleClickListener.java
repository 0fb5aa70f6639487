package app.listener;

import android.view.View;

import com.yk.e.activity.GameActivity;

/**
 * Click handler that toggles the game activity's floating menu through its static helper. It
 * passes true, where the drag listener's tap path passes false.
 */
public final class GameToggleClickListener implements View.OnClickListener {
    public final GameActivity activity;

    public GameToggleClickListener(GameActivity gameActivity) {
        this.activity = gameActivity;
    }

    @Override
    public final void onClick(View view) {
        GameActivity.toggleFloatMenu(this.activity, true);
    }
}
