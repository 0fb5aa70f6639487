/*
 * Drives navigation in the web activity's WebView: the progress bar is shown on page start and
 * hidden on page finish, and each requested URL is routed by its text. APK links start a download
 * when ad data is present. tel: links are stored on the activity and handled there, http and https
 * pages load in place, and any other scheme goes to a protocol opener.
 */
package app.listener;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yk.e.activity.WebActivity;
import com.yk.e.util.DownloadManager;
import com.yk.e.util.StringUtil;

public final class WebDownloadViewClient extends WebViewClient
{
    public final WebActivity activity;

    public WebDownloadViewClient(WebActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    // APK links are downloaded, tel: links go to the activity, other non-http schemes are opened as protocols
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // The checks run in this order with substring matching, so a URL holding both ".apk" and
        // "tel:" is taken as a download.
        if (url.contains(".apk"))
        {
            // adData may be null here. Then nothing is downloaded, but the URL still counts as
            // handled and is not loaded.
            if (activity.adData != null)
            {
                new DownloadManager().get(activity, activity.adData.getMainParams(), activity.adData.adPlcID, url);
            }
        } else if (url.contains("tel:"))
        {
            activity.telUrl = url;
            activity.handleTelUrl(url);
        } else if (url.startsWith("http") || url.startsWith("https"))
        {
            // The page is scrolled to the top, and false lets the WebView load the URL itself.
            activity.webView.scrollTo(0, 0);
            return false;
        } else
        {
            StringUtil.gotoProtocol(activity, url);
        }

        // Returning true stops the WebView from loading a URL that was handled above.
        return true;
    }
}
