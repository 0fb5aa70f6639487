// Stand-in for com.yk.e.activity.WebActivity (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yk.e.object.AdData;

/** The activity the SDK opens an ad's landing page in: a title, a progress bar and a web view. */
public class WebActivity extends Activity {
    public WebView webView;
    public ProgressBar progressBar;
    public TextView titleView;
    public AdData adData;
    public String telUrl;

    /** Hands a tel: link to the dialer. */
    public void handleTelUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
            // No dialer on this device.
        }
    }
}
