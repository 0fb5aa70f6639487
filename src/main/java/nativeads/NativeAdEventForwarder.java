/*
 * Relays adcore ad events to the callback of the owning ApplovinNativeAdapter. owner.callback is
 * read again at each event, so a callback set or cleared after construction is respected. Events
 * that arrive while it is null are dropped.
 */
package nativeads;

import android.view.View;

import com.yk.e.callBack.MainAdCallBack;
import com.yk.e.callBack.MainWdNativeAdCallback;
import com.yk.e.object.AdInfo;

import adcore.AdEventListener;

public final class NativeAdEventForwarder implements AdEventListener {
    public final ApplovinNativeAdapter owner;

    public NativeAdEventForwarder(ApplovinNativeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClick() {
        MainAdCallBack callback = owner.callback;
        if (callback != null) {
            callback.onAdClick();
        }
    }

    @Override
    public final void onAdLoaded(View view) {
        // Uses the same null guard as onAdClick, so a load event that arrives before a callback is
        // assigned is ignored rather than throwing.
        MainWdNativeAdCallback callback = owner.callback;
        if (callback != null) {
            callback.onAdLoaded(view);
        }
    }

    @Override
    public final void onAdShow(AdInfo adInfo) {
        MainWdNativeAdCallback callback = owner.callback;
        if (callback != null) {
            callback.onAdShow(adInfo);
        }
    }
}
