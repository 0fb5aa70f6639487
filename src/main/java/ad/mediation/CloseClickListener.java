/*
 * Click handler that first closes the NativeBannerAdapter's ad and then reports the close to that
 * adapter's callback.
 */
package ad.mediation;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final NativeBannerAdapter adHolder;

    public CloseClickListener(final NativeBannerAdapter adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public final void onClick(View view) {
        this.adHolder.closeAd();
        this.adHolder.callback.onAdClose();
    }
}
