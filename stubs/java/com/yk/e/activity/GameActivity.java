// Stand-in for com.yk.e.activity.GameActivity (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.yk.e.object.AdData;

/**
 * The activity the SDK opens an ad's H5 game in: a web view with a progress bar and a floating
 * button that can be dragged to a screen edge and opens a small menu.
 */
public class GameActivity extends Activity {
    public WebView webView;
    public ProgressBar progressBar;
    public View floatButton;
    public AdData adData;
    public String telUrl;
    public int screenWidth;
    public int screenHeight;
    public float touchStartX;
    public float touchStartY;
    public float floatStartX;
    private boolean floatMenuShown;

    /** Opens or closes the floating button's menu. */
    public static void toggleFloatMenu(GameActivity activity, boolean show) {
        activity.floatMenuShown = show;
    }

    /** Hands a tel: link to the dialer. */
    public void handleTelUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
            // No dialer on this device.
        }
    }
}
