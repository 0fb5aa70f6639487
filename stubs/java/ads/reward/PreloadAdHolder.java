// Stand-in for ads.reward.PreloadAdHolder (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.reward;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.yk.e.callBack.MainRewardVideoAdCallBack;
import com.yk.e.object.AdInfo;
import com.yk.e.object.MainParams;
import com.yk.e.pl.PreloadTask;
import com.yk.e.util.AdPlayer;

import ad.slice.RewardVideoAdCallback;

/**
 * The SDK's own rewarded video (adInfo): the video is preloaded and prepared in its layout, and
 * show() puts that layout on the activity.
 */
public final class PreloadAdHolder extends BaseRewardAd {
    public Activity activity;
    public MainRewardVideoAdCallBack callback;
    public MainParams adInfo;
    public String videoAdId = "";
    public View layoutView;
    public View playerView;
    public AdPlayer adPlayer;
    public boolean started;
    public boolean finished;
    public boolean loadFailed;

    @Override
    public void load(Activity activity, int timeout, RewardVideoAdCallback listener) {
        this.activity = activity;
        this.callback = listener;
        if (adInfo == null || adInfo.videoUrl == null) {
            onPreloadFailed("no video ad for this placement");
            return;
        }
        new PreloadTask(activity, adInfo.videoUrl, 0, new PreloadCallback(this)).start();
    }

    public void onPreloadFailed(String msg) {
        fail(msg);
    }

    @Override
    public void show() {
        if (layoutView == null || loadFailed) {
            fail("reward video is not ready");
            return;
        }
        layoutView.setOnClickListener(v -> activity.runOnUiThread(new PreloadClickTask(this)));
        activity.addContentView(layoutView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        callback.onAdShow(new AdInfo());
    }
}
