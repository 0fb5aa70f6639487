/*
 * Receives the SDK init result for a NativeBannerAdapter. On success it creates a NativeBannerAd
 * for the owner's placement id and loads it with the owner's lifeListener. On failure it forwards
 * only the message to onError and drops the code.
 */
package ad.mediation;

import android.app.Activity;

import com.facebook.ads.NativeBannerAd;
import com.yk.e.inf.IComCallback;

public final class FacebookBannerInitCallback implements IComCallback {
   public final Activity activity;
   public final NativeBannerAdapter owner;

   public FacebookBannerInitCallback(NativeBannerAdapter owner, Activity activity) {
      this.owner = owner;
      this.activity = activity;
   }

   @Override
   public final void onFailed(int code, String message) {
      this.owner.onError(message);
   }

   @Override
   public final void onSuccess() {
      this.owner.bannerAd = new NativeBannerAd(this.activity.getApplicationContext(), this.owner.placementId);
      NativeBannerAdapter adapter = this.owner;
      adapter.bannerAd.loadAd(adapter.bannerAd.buildLoadAdConfig().withAdListener(adapter.lifeListener).build());
   }
}
