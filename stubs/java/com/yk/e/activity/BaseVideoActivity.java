// Stand-in for com.yk.e.activity.BaseVideoActivity (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yk.e.callBack.MainAdCallBack;
import com.yk.e.callBack.MainInterstitialAdCallBack;
import com.yk.e.callBack.MainRewardVideoAdCallBack;
import com.yk.e.util.AdPlayer;

import app.listener.RewardCountdownTask;

/**
 * The activity the SDK plays its own video ads in: the video, a poster, a countdown that turns into
 * a skip button, and a detail (landing) page shown after the video or on request.
 */
public abstract class BaseVideoActivity extends Activity {
    public AdPlayer baseAdPlayer;
    public MainAdCallBack callBack;
    public MainAdCallBack adCallBack;
    public ImageView imageView;
    public ImageView posterView;
    public ImageView backdropView;
    public TextView countdownView;
    public TextView skipView;
    public View loadingView;
    public View contentView;
    public int totalTime;
    public boolean rewardGiven;
    public boolean finished;
    public boolean detailShown;
    public boolean loadError;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Shows remaining seconds a second from now (the countdown task then calls back here). */
    public void updateCountdown(int remaining) {
        handler.postDelayed(new RewardCountdownTask(this, remaining), 1000L);
    }

    /** Shows (or hides) the ad's detail page in place of the video. */
    public void showDetail(boolean show) {
        if (contentView != null) {
            contentView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** A click on the ad: the SDK is not rebuilt, so there is no landing page to open. */
    public void handleAdClick() {
    }

    /** Ends the ad: stops the countdown, tells the callback and closes the activity. */
    public void closeAd() {
        finished = true;
        handler.removeCallbacksAndMessages(null);
        if (callBack instanceof MainRewardVideoAdCallBack) {
            ((MainRewardVideoAdCallBack) callBack).onAdClose();
        } else if (callBack instanceof MainInterstitialAdCallBack) {
            ((MainInterstitialAdCallBack) callBack).onAdClose();
        }
        finish();
    }
}
