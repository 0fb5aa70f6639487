/*
 * Controls a Google Mobile Ads native ad: showAd stores the callback and unit id, logs the unit
 * id, and starts Google ads initialisation with an AdMobLoadCallback. It also registers a
 * MaterialLifeListener on the activity so that nativeAd is destroyed in its onDestroy. closeAd
 * releases the AdLoadResult's view and destroys nativeAd, and it logs any exception.
 */
package ad.mediation;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.yk.e.SdkInitializer;
import com.yk.e.callBack.MainMaterialCallback;
import com.yk.e.object.AdInfo;
import com.yk.e.util.AdLog;
import com.yk.e.util.Constant;

import ad.adapter.AdLoadResult;
import adutil.AdCacheUtil;
import ad.slice.AdLoadCallback2;

public final class GoogleNativeMaterialAd extends AbstractAdController {
   public MainMaterialCallback callback;
   public AdLoadResult adView;
   public String unitId = "";
   public AdInfo adInfo;
   public final AdMobListener adListener = new AdMobListener(this);
   public final AdMobCloseListener closeListener = new AdMobCloseListener(this);
   /**
    * Read by MaterialLifeListener.onDestroy as well as by closeAd.
    */
   public NativeAd nativeAd;

   @Override
   public final void closeAd() {
      try {
         AdLoadResult adView = this.adView;
         if (adView != null) {
            AdCacheUtil.releaseView(adView.adView);
         }

         NativeAd nativeAd = this.nativeAd;
         if (nativeAd != null) {
            nativeAd.destroy();
         }
      } catch (Exception e) {
         AdLog.e(e.getMessage(), e);
      }

   }

   @Override
   public final void showAd(Activity activity, AdLoadCallback2 callback) {
      this.callback = callback;
      this.unitId = this.requestParams.unitId;
      StringBuilder message = new StringBuilder();
      message.append("unitID ");
      message.append(this.unitId);
      AdLog.d(message.toString());
      SdkInitializer.initGoogleAds(activity, new AdMobLoadCallback(this, activity));
      // Registered right after initialisation starts; the listener reads nativeAd only in
      // onDestroy and null-checks it, so a load that has not finished is tolerated.
      Constant.addFragmentListener(activity, new MaterialLifeListener(this));
   }
}
