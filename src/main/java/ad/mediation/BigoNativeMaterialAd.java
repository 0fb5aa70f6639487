/*
 * Controls a Bigo native ad: showAd stores the callback and unit id, then starts Bigo SDK
 * initialisation with the app id and a BigoInitCallback. BigoNativeLoadListener later fills
 * nativeAd and adView through that callback's adHolder. closeAd releases the layout's container
 * and destroys the native ad, and it logs any exception instead of throwing it.
 */
package ad.mediation;

import android.app.Activity;

import com.yk.e.SdkInitializer;
import com.yk.e.callBack.MainMaterialCallback;
import com.yk.e.util.AdLog;

import ad.adapter.NativeAdLayout;
import adutil.AdCacheUtil;
import ads.cache.AdRequestParams;
import ad.slice.AdLoadCallback2;

import sg.bigo.ads.api.NativeAd;

public final class BigoNativeMaterialAd extends AbstractAdController {
   public MainMaterialCallback callback;
   public NativeAd nativeAd;
   public NativeAdLayout adView;
   public String unitId = "";
   public final CloseClickListener2 clickListener = new CloseClickListener2(this);
   public final InteractionEventHandler adListener = new InteractionEventHandler(this);

   @Override
   public final void closeAd() {
      try {
         NativeAdLayout adView = this.adView;
         // Both fields stay null until a load succeeds, hence the null checks.
         if (adView != null) {
            AdCacheUtil.releaseView(adView.container);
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
      AdRequestParams params = this.requestParams;
      String appId = params.appId;
      // appId is passed straight to initialisation; only unitId is kept on the controller.
      this.unitId = params.unitId;
      SdkInitializer.initBigo(activity, appId, new BigoInitCallback(this, activity));
   }
}
