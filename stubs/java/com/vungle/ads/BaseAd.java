// Stand-in for com.vungle.ads.BaseAd (Vungle/Liftoff SDK, com.vungle:vungle-ads), not served by any registry: a plain stand-in that serves no ad.
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Any Vungle ad. No ad network stands behind this stand-in: every load reports "no fill" (code
 * 10001) to the listener on the main thread, so no ad can ever be played.
 */
public abstract class BaseAd {
    private BaseAdListener adListener;

    public void setAdListener(BaseAdListener adListener) {
        this.adListener = adListener;
    }

    public void load(String adMarkup) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(this, new VungleError(10001, "No fill"));
            }
        });
    }

    public boolean canPlayAd() {
        return false;
    }

    /** Plays the loaded ad; there never is one here. */
    public void play(Context context) {
    }
}
