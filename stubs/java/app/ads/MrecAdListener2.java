// Stand-in for app.ads.MrecAdListener2 (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package app.ads;

import android.view.View;

import com.yk.e.callBack.MainMRECCallBack;

/**
 * Passes the events of a shown MREC on to the app's MREC callback (when it has one).
 */
public final class MrecAdListener2 implements MainMRECCallBack {
    private final MrecAd owner;

    public MrecAdListener2(MrecAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(View view) {
        if (owner.mrecCallback != null) {
            owner.mrecCallback.onAdLoaded(view);
        }
    }

    @Override
    public void onAdClick() {
        if (owner.mrecCallback != null) {
            owner.mrecCallback.onAdClick();
        }
    }

    @Override
    public void onAdFail(int code, String msg) {
        owner.onAdFail(code, msg);
    }
}
