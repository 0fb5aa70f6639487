/*
 * Click handler that closes the ad held by its GoogleNativeMaterialAd and then reports the close
 * to that holder's callback.
 */
package ad.mediation;

import android.view.View;

public final class AdMobCloseListener implements View.OnClickListener {
    public final GoogleNativeMaterialAd adHolder;

    public AdMobCloseListener(final GoogleNativeMaterialAd adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public final void onClick(View view) {
        this.adHolder.closeAd();
        this.adHolder.callback.onAdClose();
    }
}
