/*
 * Chrome client for the web activity: it copies loading progress from 0 to 100 onto the progress
 * bar and puts the page title into the title view.
 */
package app.listener;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.yk.e.activity.WebActivity;

public final class WebTitleChromeClient extends WebChromeClient
{
    public final WebActivity activity;

    public WebTitleChromeClient(WebActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress)
    {
        super.onProgressChanged(view, newProgress);
        activity.progressBar.setProgress(newProgress);
    }

    @Override
    public final void onReceivedTitle(WebView view, String title)
    {
        super.onReceivedTitle(view, title);
        if (!title.startsWith("http") && !title.startsWith("https"))
        {
            activity.titleView.setText(title);
        } else
        {
            activity.titleView.setText("加载中");
        }
    }
}
