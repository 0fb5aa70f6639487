package app.listener;

import android.view.View;

import com.yk.e.activity.GameActivity;

/**
 * Click handler that makes the game web view reload its page by running JavaScript location.reload
 * with the forced flag.
 */
public final class ReloadClickListener implements View.OnClickListener {
    public final GameActivity activity;

    public ReloadClickListener(GameActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        this.activity.webView.loadUrl("javascript:window.location.reload( true )");
    }
}
