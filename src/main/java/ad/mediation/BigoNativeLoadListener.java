/*
 * Handles the result of a native ad load for the controller reached through owner.adHolder. On
 * success it stores the ad and attaches the holder's interaction listener. It then builds a
 * NativeAdLayout and binds it with the ad type, timeout and size. It makes the image visible and
 * clickable, and passes the layout's container to the controller's callback. On failure it reports
 * the error code and message to the holder.
 */
package ad.mediation;

import android.view.View;
import android.widget.ImageView;

import ad.adapter.NativeAdLayout;
import adutil.AdCacheUtil;
import ads.cache.AdRequestParams;
import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.NativeAd;

public final class BigoNativeLoadListener implements AdLoadListener {
   public final BigoInitCallback owner;

   public BigoNativeLoadListener(BigoInitCallback owner) {
      this.owner = owner;
   }

   @Override
   public final void onAdLoaded(Ad ad) {
      BigoNativeMaterialAd holder = this.owner.adHolder;
      holder.nativeAd = (NativeAd) ad;
      NativeAd nativeAd = holder.nativeAd;
      nativeAd.setAdInteractionListener(holder.adListener);
      BigoInitCallback owner = this.owner;
      BigoNativeMaterialAd materialAd = owner.adHolder;
      AdRequestParams params = materialAd.requestParams;
      // unset values fall back to the defaults
      int adType;
      // Example: with no params, adType ends as 1000 and timeout as 570; with params.adType 3 and
      // params.timeout 0 they become 3 and 570.
      if (params != null) {
         adType = params.adType;
      } else {
         adType = 0;
      }

      if (adType == 0) {
         adType = 1000;
      }

      int timeout;
      if (params != null) {
         timeout = params.timeout;
      } else {
         timeout = 0;
      }

      if (timeout == 0) {
         timeout = 570;
      }

      // The layout must exist before bind runs and before imageView or container are read below.
      materialAd.adView = new NativeAdLayout(owner.activity, materialAd.nativeAd);
      materialAd = this.owner.adHolder;
      materialAd.adView.bind(owner.activity, adType, timeout, materialAd.adWidth, materialAd.adHeight);
      ImageView imageView = this.owner.adHolder.adView.imageView;
      if (imageView != null) {
         imageView.setVisibility(View.VISIBLE);
      }

      materialAd = this.owner.adHolder;
      View clickView = materialAd.adView.imageView;
      if (clickView != null) {
         clickView.setOnClickListener(materialAd.clickListener);
      }

      // releaseView runs on the container before the callback receives it in onAdLoaded.
      AdCacheUtil.releaseView(this.owner.adHolder.adView.container);
      materialAd = this.owner.adHolder;
      materialAd.callback.onAdLoaded(materialAd.adView.container);
   }

   @Override
   public final void onError(AdError error) {
      StringBuilder message = new StringBuilder();
      // The holder gets a single string made of the code, a comma and the message.
      message.append(error.getCode());
      message.append(", ");
      message.append(error.getMessage());
      this.owner.adHolder.onError(message.toString());
   }
}
