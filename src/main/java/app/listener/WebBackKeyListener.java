/*
 * Key listener that turns the Back key into history navigation in the web activity's WebView.
 */
package app.listener;

import android.view.KeyEvent;
import android.view.View;

import com.yk.e.activity.WebActivity;

public final class WebBackKeyListener implements View.OnKeyListener
{
    public final WebActivity activity;

    public WebBackKeyListener(WebActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event)
    {
        // Only a key-down of Back is consumed, and only while there is history to go back to.
        // Otherwise false leaves the key to default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && activity.webView.canGoBack())
        {
            activity.webView.goBack();
            return true;
        }

        return false;
    }
}
