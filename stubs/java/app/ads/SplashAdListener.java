// Stand-in for app.ads.SplashAdListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package app.ads;

import com.yk.e.callBack.MainSplashAdCallBack;
import com.yk.e.object.AdInfo;

/**
 * Passes the events of a shown splash on to the app's splash callback (when it has one).
 */
public final class SplashAdListener implements MainSplashAdCallBack {
    private final SplashAd2 owner;

    public SplashAdListener(SplashAd2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded() {
        if (owner.splashCallback != null) {
            owner.splashCallback.onAdLoaded();
        }
    }

    @Override
    public void onAdShow(AdInfo info) {
        if (owner.splashCallback != null) {
            owner.splashCallback.onAdShow(info);
        }
    }

    @Override
    public void onAdClick() {
        if (owner.splashCallback != null) {
            owner.splashCallback.onAdClick();
        }
    }

    @Override
    public void onAdClose() {
        if (owner.splashCallback != null) {
            owner.splashCallback.onAdClose();
        }
    }

    @Override
    public void onAdComplete() {
        if (owner.splashCallback != null) {
            owner.splashCallback.onAdComplete();
        }
    }

    @Override
    public void onAdFail(int code, String msg) {
        owner.onAdFail(code, msg);
    }
}
