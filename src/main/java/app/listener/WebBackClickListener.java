package app.listener;

import android.view.View;

import com.yk.e.activity.GameActivity;

/**
 * Back-button handler for the game web view that steps back through page history while there is
 * any, and only finishes the activity when there is nothing to go back to.
 */
public final class WebBackClickListener implements View.OnClickListener {
    public final GameActivity activity;

    public WebBackClickListener(GameActivity gameActivity) {
        this.activity = gameActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.webView.canGoBack()) {
            this.activity.webView.goBack();
        } else {
            this.activity.finish();
        }
    }
}
