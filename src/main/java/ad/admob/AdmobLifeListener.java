/*
 * Ties a loader's native ad to host lifecycle events. Only destruction acts: it releases the
 * native ad held by the owning loader, if one is bound. Every other lifecycle hook does nothing.
 */
package ad.admob;

import android.os.Bundle;

import com.google.android.gms.ads.nativead.NativeAd;
import com.yk.e.object.LifeListener;
import com.yk.e.util.AdLog;

public final class AdmobLifeListener implements LifeListener {
    public final AdmobNativeLoader owner;

    public AdmobLifeListener(AdmobNativeLoader admobCustomNativeHolder) {
        this.owner = admobCustomNativeHolder;
    }

    @Override
    public final void onCreate(Bundle bundle) {
    }

    @Override
    public final void onDestroy() {
        AdLog.d("admob custom native destroy");
        // The field is read at destroy time rather than captured at construction, so the ad most
        // recently bound by the load callback is the one released.
        NativeAd nativeAd = this.owner.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
