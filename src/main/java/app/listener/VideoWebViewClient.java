/*
 * Switches a video ad activity between its loading view and its content view as the WebView
 * navigates, and records load errors in a flag. A URL request or a page start shows loading and
 * hides the content. A finished page reverses this.
 */
package app.listener;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yk.e.activity.BaseVideoActivity;

public final class VideoWebViewClient extends WebViewClient
{
    public final BaseVideoActivity activity;

    public VideoWebViewClient(BaseVideoActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.contentView.setVisibility(View.GONE);
        // The super call returns false, so the WebView still loads the URL itself after the views
        // are switched.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.contentView.setVisibility(View.GONE);
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        // If automatic image loading was off, it is switched on when a page finishes and stays on
        // for later pages.
        if (!view.getSettings().getLoadsImagesAutomatically())
        {
            view.getSettings().setLoadsImagesAutomatically(true);
        }

        activity.loadingView.setVisibility(View.GONE);
        activity.contentView.setVisibility(View.VISIBLE);
    }

    @Override
    final public void onReceivedError(WebView webView, int i, String s, String s2)
    {
        super.onReceivedError(webView, i, s, s2);
        // Only loadError is set here, and the views stay as they are; a later onPageFinished can
        // still reveal the content.
        activity.loadError = true;
    }
}
