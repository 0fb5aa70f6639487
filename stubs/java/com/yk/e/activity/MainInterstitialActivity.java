// Stand-in for com.yk.e.activity.MainInterstitialActivity (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.yk.e.callBack.MainInterstitialAdCallBack;
import com.yk.e.object.AdData;
import com.yk.e.object.MainParams;

import app.listener.MainInterstitialCountdown;

/**
 * The activity the SDK shows its own interstitial ad in.
 */
public class MainInterstitialActivity extends Activity {
    public MainParams adInfo;
    public AdData adData;
    public MainInterstitialAdCallBack adCallBack;

    /** Ends the ad: closes the activity it is shown in. */
    public void finishAd(Activity activity) {
        activity.finish();
    }

    /** The page's loading view and content, and whether the page failed to load. */
    public View loadingView;
    public View contentView;
    public boolean loadError;
    /** Shows the seconds left before the ad can be closed. */
    public TextView countdownView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Shows remaining seconds a second from now (the countdown task then calls back here). */
    public void updateCountdown(int remaining) {
        handler.postDelayed(new MainInterstitialCountdown(this, remaining), 1000L);
    }
}
