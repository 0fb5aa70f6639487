/*
 * Bigo reward video adapter. load stores the callback and unit id, then starts Bigo SDK
 * initialization with a RewardSlotCallback bound to this adapter. The ad that later arrives on
 * that path and is stored in rewardAd is what show plays.
 */
package ads.reward;

import android.app.Activity;

import com.yk.e.ChannelSdkInit;
import com.yk.e.callBack.MainRewardVideoAdCallBack;
import com.yk.e.util.AdLog;

import ad.slice.RewardVideoAdCallback;

import sg.bigo.ads.api.RewardVideoAd;

public final class BigoRewardAdapter extends BaseRewardAd {
   public RewardVideoAd rewardAd;
   public String posId = "";
   public MainRewardVideoAdCallBack callback;
   public final BigoInteractionListener adListener = new BigoInteractionListener(this);

   public BigoRewardAdapter() {
      super(0);
   }

   @Override
   public final void show() {
      try {
         // A null ad, for example when show is called before a load has succeeded, is reported as
         // an error instead of being played.
         if (this.rewardAd != null) {
            if (this.rewardAd.isExpired()) {
               // An expired ad is destroyed and reported, never shown, so another load is needed
               // before show can succeed.
               this.rewardAd.destroy();
               this.reportError("channelRewardAd is expired");
            } else {
               this.rewardAd.show();
            }
         } else {
            this.reportError("channelRewardAd is null");
         }
      } catch (Exception e) {
         AdLog.e(e.getMessage(), e);
         this.reportException(e);
      }

   }

   @Override
   public final void load(Activity activity, int index, RewardVideoAdCallback callback) {
      this.callback = callback;
      String appId = this.requestParams.appId;
      this.posId = this.requestParams.unitId;
      ChannelSdkInit.initBigo(activity, appId, new RewardSlotCallback(this));
   }
}
