/*
 * Sets up a banner request: showAd records the callback and the app and position ids from
 * requestParams, logs them, creates an AdSdkHelper on the activity, and starts SDK initialisation
 * with the app id and a PangleInitListener that receives the result. closeAd hands the helper's
 * view to AdCacheUtil.releaseView, and it logs any exception instead of rethrowing it.
 */
package ad.mediation;

import android.app.Activity;
import android.content.Context;

import com.yk.e.SdkInitializer;
import com.yk.e.callBack.MainMaterialCallback;
import com.yk.e.util.AdLog;

import ad.adapter.AdSdkHelper;
import adutil.AdCacheUtil;
import ad.slice.AdLoadCallback2;

public final class AppIdPosBanner extends AbstractAdController {
   public MainMaterialCallback callback;
   public AdSdkHelper adView;
   public String appId = "";
   public String posId = "";
   public final PangleLoadListener adListener = new PangleLoadListener(this);
   public final AppIdCloseListener closeListener = new AppIdCloseListener(this);

   @Override
   public final void closeAd() {
      try {
         AdSdkHelper adView = this.adView;
         // adView is null until showAd has run, so closing before showing does nothing.
         if (adView != null) {
            AdCacheUtil.releaseView(adView.view);
         }
      } catch (Exception e) {
         AdLog.e(e.getMessage(), e);
      }

   }

   @Override
   public final void showAd(Activity activity, AdLoadCallback2 callback) {
      // The callback is stored before initialisation starts, so it is already set when any later
      // result arrives.
      this.callback = callback;
      this.appId = this.requestParams.appId;
      this.posId = this.requestParams.unitId;
      StringBuilder message = new StringBuilder();
      message.append("appID ");
      message.append(this.appId);
      message.append(", posID ");
      message.append(this.posId);
      AdLog.d(message.toString());
      this.adView = new AdSdkHelper(activity);
      Context applicationContext = activity.getApplicationContext();
      SdkInitializer.initWithAppId(applicationContext, new PangleInitListener(this, activity), this.appId);
   }
}
