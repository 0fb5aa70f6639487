// Stand-in for com.facebook.ads (helper of the stand-ins) (Facebook Audience Network, com.facebook.android:audience-network-sdk), not served by any registry: the answer of every load.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    private NoFill() {
    }

    /** Reports "no fill" to the listener on the main thread. */
    static void report(Ad ad, AdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(ad, new AdError(1001, "No fill")));
        }
    }
}
