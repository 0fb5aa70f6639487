// Stand-in for com.yk.e.activity.RewardWebActivity (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.yk.e.callBack.MainRewardVideoAdCallBack;

/**
 * The activity the SDK shows a web (playable) reward ad in; its timer ticks arrive at the handler
 * as message 1.
 */
public class RewardWebActivity extends Activity {
    public MainRewardVideoAdCallBack adCallBack;
    public View loadingView;
    public View contentView;
    public final Handler handler = new Handler(Looper.getMainLooper());
}
