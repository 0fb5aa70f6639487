/*
 * Lifecycle listener for a GoogleNativeMaterialAd that destroys the owner's native ad in onDestroy
 * and does nothing for every other lifecycle event.
 */
package ad.mediation;

import android.os.Bundle;

import com.google.android.gms.ads.nativead.NativeAd;
import com.yk.e.object.LifeListener;

public final class MaterialLifeListener implements LifeListener {
   public final GoogleNativeMaterialAd owner;

   public MaterialLifeListener(GoogleNativeMaterialAd owner) {
      this.owner = owner;
   }

   @Override
   public final void onCreate(Bundle bundle) {
   }

   @Override
   public final void onDestroy() {
      // nativeAd is null if no ad was loaded before onDestroy is called.
      NativeAd nativeAd = this.owner.nativeAd;
      if (nativeAd != null) {
         nativeAd.destroy();
      }

   }

   @Override
   public final void onPause() {
   }

   @Override
   public final void onResume() {
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onStop() {
   }
}
