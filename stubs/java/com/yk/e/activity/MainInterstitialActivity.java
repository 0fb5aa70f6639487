// Stand-in for com.yk.e.activity.MainInterstitialActivity (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.activity;

import android.app.Activity;

import com.yk.e.callBack.MainInterstitialAdCallBack;
import com.yk.e.object.AdData;
import com.yk.e.object.MainParams;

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
}
