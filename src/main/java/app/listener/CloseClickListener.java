package app.listener;

import android.view.View;

import com.yk.e.activity.WebActivity;

/**
 * Click handler that finishes the web activity it was built with, whichever view was clicked.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final WebActivity activity;

    public CloseClickListener(WebActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
