/*
 * Click handler that reloads the current page of the web activity's WebView.
 */
package app.listener;

import android.view.View;

import com.yk.e.activity.WebActivity;

public final class WebReloadClickListener implements View.OnClickListener
{
    public final WebActivity activity;

    public WebReloadClickListener(WebActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.webView.reload();
    }
}
