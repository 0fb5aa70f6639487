/*
 * Bridges show, click and loaded-view events to the AppLovinNativeAdapter holder. The holder's
 * callback field is read at each event rather than captured, so a callback assigned after
 * construction still receives events, and a null one drops them.
 */
package ad.bridge;

import android.view.View;

import com.yk.e.object.AdInfo;

import ad.support.AdEventListener;

/**
 * Forwards ad events to the holder's callback when one is set.
 */
public final class NativeAdCallbackAdapter implements AdEventListener {

    public final AppLovinNativeAdapter holder;

    public NativeAdCallbackAdapter(final AppLovinNativeAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdShow(AdInfo adInfo) {
        if (holder.callback != null) {
            holder.callback.onAdShow(adInfo);
        }
    }

    @Override
    public final void onAdClick() {
        if (holder.callback != null) {
            holder.callback.onAdClick();
        }
    }

    @Override
    public final void onAdLoaded(View adView) {
        if (holder.callback != null) {
            holder.callback.onAdLoaded(adView);
        }
    }
}
