/*
 * Chrome client that copies the game WebView's loading progress, reported from 0 to 100, onto the
 * activity's progress bar.
 */
package app.listener;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.yk.e.activity.GameActivity;

public final class GameProgressChromeClient extends WebChromeClient
{
    public final GameActivity activity;

    public GameProgressChromeClient(GameActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress)
    {
        super.onProgressChanged(view, newProgress);
        // Only the bar's value is set here; showing and hiding it is left to other code, such as
        // GameWebViewClient's page callbacks.
        activity.progressBar.setProgress(newProgress);
    }
}
