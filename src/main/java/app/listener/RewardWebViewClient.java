/*
 * Keeps every link of the reward web page inside its own WebView, and reveals the content once a
 * page finishes loading.
 */
package app.listener;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yk.e.activity.RewardWebActivity;

public final class RewardWebViewClient extends WebViewClient
{
    public final RewardWebActivity activity;

    public RewardWebViewClient(RewardWebActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Always returning false lets the WebView load each URL itself instead of handing it to
        // another app.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        // Nothing here shows the loading view again, so later navigations keep the content
        // visible.
        activity.loadingView.setVisibility(View.GONE);
        activity.contentView.setVisibility(View.VISIBLE);
    }
}
