/*
 * Pangle reward video adapter. load records the activity, the callback and the app and unit ids
 * from requestParams, logs them, then initializes the Pangle SDK through ChannelSdkInit with an
 * SdkInitCallback bound to this adapter. The load and show listeners are created together with the
 * adapter and work on its fields, and show posts a PangleRewardShowTask to the UI thread.
 */
package ads.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.yk.e.ChannelSdkInit;
import com.yk.e.callBack.MainRewardVideoAdCallBack;
import com.yk.e.util.AdLog;

import ad.slice.RewardVideoAdCallback;

public final class PangleRewardAdapter extends BaseRewardAd {
   public String appId = "";
   public String posId = "";
   public PAGRewardedAd rewardedAd;
   public Activity activity;
   public MainRewardVideoAdCallBack callback;
   public final RewardedAdLoadListener loadListener = new RewardedAdLoadListener(this);
   public final PangleShowListener showListener = new PangleShowListener(this);

   public PangleRewardAdapter() {
      super(0);
   }

   @Override
   public final void show() {
      try {
         // show depends on load having set activity. If show is called first, activity is null,
         // and the resulting NullPointerException is caught here and passed to reportShowError.
         this.activity.runOnUiThread(new PangleRewardShowTask(this));
      } catch (Exception e) {
         AdLog.e(e.getMessage(), e);
         this.reportShowError(e.getMessage());
      }

   }

   @Override
   public final void load(Activity activity, int index, RewardVideoAdCallback callback) {
      this.activity = activity;
      this.callback = callback;
      this.appId = this.requestParams.appId;
      this.posId = this.requestParams.unitId;
      AdLog.d("appID " + this.appId + ", posID " + this.posId);
      Context context = activity.getApplicationContext();
      String appId = this.appId;
      ChannelSdkInit.initPangle(context, new SdkInitCallback(this), appId);
   }
}
