/*
 * Forwards ad click, load and show events from an ad source to the callback stored on the owning
 * MaxNativeAdapter. Each event reads owner.callback at the moment it fires, so a callback set or
 * replaced after construction still receives later events, and events arriving while it is null
 * are dropped.
 */
package ad.mediation;

import android.view.View;

import com.yk.e.callBack.MainAdCallBack;
import com.yk.e.callBack.MainMaterialCallback;
import com.yk.e.object.AdInfo;

import ad.common.AdEventListener;

public final class AdCallbackForwarder implements AdEventListener {
    public final MaxNativeAdapter owner;

    public AdCallbackForwarder(MaxNativeAdapter o) {
        owner = o;
    }

    @Override
    public final void onAdClick() {
        MainAdCallBack cb = owner.callback;
        if (cb != null) {
            cb.onAdClick();
        }
    }

    @Override
    public final void onAdLoaded(View view) {
        MainMaterialCallback cb = owner.callback;
        if (cb != null) {
            cb.onAdLoaded(view);
        }
    }

    @Override
    public final void onAdShow(AdInfo adInfo) {
        MainMaterialCallback cb = owner.callback;
        if (cb != null) {
            cb.onAdShow(adInfo);
        }
    }
}
