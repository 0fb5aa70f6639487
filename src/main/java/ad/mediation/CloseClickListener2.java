/*
 * Close-button click handler for the native ad: it closes the ad first, then tells the callback
 * that the ad was closed.
 */
package ad.mediation;

import android.view.View;

public final class CloseClickListener2 implements View.OnClickListener {
    public final BigoNativeMaterialAd owner;

    public CloseClickListener2(BigoNativeMaterialAd owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.closeAd();
        this.owner.callback.onAdClose();
    }
}
