/*
 * Key listener that turns the Back key into history navigation inside the game activity's WebView.
 */
package app.listener;

import android.view.KeyEvent;
import android.view.View;

import com.yk.e.activity.GameActivity;

public final class GameBackKeyListener implements View.OnKeyListener
{
    public final GameActivity activity;

    public GameBackKeyListener(GameActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event)
    {
        // Only a key-down of Back is consumed, and only while the WebView has history. Key-ups,
        // other keys and Back with no history return false, so default handling goes on.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && activity.webView.canGoBack())
        {
            activity.webView.goBack();
            return true;
        }

        return false;
    }
}
