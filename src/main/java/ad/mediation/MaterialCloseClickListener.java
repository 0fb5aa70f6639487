/*
 * Close-button handler for the native adapter: it closes the ad, then notifies the material
 * callback.
 */
package ad.mediation;

import android.view.View;

import com.yk.e.callBack.MainMaterialCallback;

public final class MaterialCloseClickListener implements View.OnClickListener {
    public final MaxNativeAdapter owner;

    public MaterialCloseClickListener(MaxNativeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.closeAd();
        MainMaterialCallback callback = this.owner.callback;
        // The callback may be null, so the ad still closes when no listener is attached.
        if (callback != null) {
            callback.onAdClose();
        }
    }
}
