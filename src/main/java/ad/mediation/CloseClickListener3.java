/*
 * Click handler that closes the owner's ad and then, if a callback is set, tells the callback the
 * ad was closed.
 */
package ad.mediation;

import android.view.View;

import com.yk.e.callBack.MainMaterialCallback;

public final class CloseClickListener3 implements View.OnClickListener {
   public final AdMaterialHost owner;

   public CloseClickListener3(AdMaterialHost owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      this.owner.closeAd();
      MainMaterialCallback callback = this.owner.callback;
      if (callback != null) {
         callback.onAdClose();
      }

   }
}
