/*
 * Unity reward video adapter. load saves the activity, the callback and the ids, then runs a
 * UnityInitCallback either at once or from the Unity SDK's initialization listener. show plays the
 * placement in the saved activity and routes its events to showListener.
 */
package ads.reward;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.yk.e.ChannelSdkInit;
import com.yk.e.UnityInitListener;
import com.yk.e.callBack.MainRewardVideoAdCallBack;
import com.yk.e.util.AdLog;

import ad.slice.RewardVideoAdCallback;

public final class UnityRewardAdapter extends BaseRewardAd {
   public String appId = "";
   public String placementId = "";
   public Activity activity;
   public MainRewardVideoAdCallBack callback;
   public final UnityLoadListener loadListener = new UnityLoadListener(this);
   public final UnityShowListener showListener = new UnityShowListener(this);

   public UnityRewardAdapter() {
      super(0);
   }

   @Override
   public final void show() {
      // This call uses the activity and placement id that load stored, so load must run before
      // show.
      UnityAds.show(this.activity, this.placementId, new UnityAdsShowOptions(), this.showListener);
   }

   @Override
   public final void load(Activity activity, int index, RewardVideoAdCallback callback) {
      this.activity = activity;
      this.callback = callback;
      this.appId = this.requestParams.appId;
      this.placementId = this.requestParams.unitId;
      Context context = activity.getApplicationContext();
      // The request's appId is passed to Unity as the game id.
      String gameId = this.appId;
      UnityInitCallback initCallback = new UnityInitCallback(this);
      // The Unity SDK is initialized only once per process.
      if (ChannelSdkInit.unityInitialized) {
         AdLog.i("unityAd has success");
         // When the SDK is already initialized, the init callback runs synchronously on the
         // caller's thread, inside load.
         initCallback.onInitializationComplete();
      } else {
         UnityAds.initialize(context, gameId, false, new UnityInitListener(initCallback));
      }

   }
}
