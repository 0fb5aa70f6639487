// Stand-in for app.ads.PauseMaterialListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package app.ads;

import android.view.View;

import com.yk.e.callBack.MainMaterialCallback;
import com.yk.e.object.AdInfo;

/**
 * Passes the events of a shown pause interstitial on to the app's callback (when it has one).
 */
public final class PauseMaterialListener implements MainMaterialCallback {
    private final PauseInterstitialAd owner;

    public PauseMaterialListener(PauseInterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(View view) {
        if (owner.materialCallback != null) {
            owner.materialCallback.onAdLoaded(view);
        }
    }

    @Override
    public void onAdShow(AdInfo info) {
        if (owner.materialCallback != null) {
            owner.materialCallback.onAdShow(info);
        }
    }

    @Override
    public void onAdClick() {
        if (owner.materialCallback != null) {
            owner.materialCallback.onAdClick();
        }
    }

    @Override
    public void onAdClose() {
        if (owner.materialCallback != null) {
            owner.materialCallback.onAdClose();
        }
    }

    @Override
    public void onAdVideoStart() {
        if (owner.materialCallback != null) {
            owner.materialCallback.onAdVideoStart();
        }
    }

    @Override
    public void onAdFail(int code, String msg) {
        owner.onAdFail(code, msg);
    }
}
