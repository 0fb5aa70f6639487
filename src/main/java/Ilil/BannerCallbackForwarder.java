/*
 * Passes load, click and show events from a maxnative.AdEventListener to the
 * AppLovinNativeAdapter's callback, dropping each event while that callback is null.
 */
package Ilil;

import android.view.View;

import com.yk.e.object.AdInfo;

public final class BannerCallbackForwarder
implements maxnative.AdEventListener {
    public final AppLovinNativeAdapter target;

    public BannerCallbackForwarder(AppLovinNativeAdapter target) {
        this.target = target;
    }

    @Override
    public final void onAdLoaded(View view) {
        // The callback field is read when each event arrives, so a callback assigned after this
        // forwarder was built still receives events.
        if (this.target.callback != null) {
            this.target.callback.onAdLoaded(view);
        }
    }

    @Override
    public final void onAdClick() {
        if (this.target.callback != null) {
            this.target.callback.onAdClick();
        }
    }

    @Override
    public final void onAdShow(AdInfo adInfo) {
        if (this.target.callback != null) {
            this.target.callback.onAdShow(adInfo);
        }
    }
}
