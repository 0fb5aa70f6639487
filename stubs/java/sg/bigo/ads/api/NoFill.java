// Stand-in for sg.bigo.ads.api (helper of the stand-ins) (Bigo Ads SDK, com.bigossp:bigo-ads), not served by any registry: the answer of every load.
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    private NoFill() {
    }

    /** Reports "no fill" (code 1001) to the listener on the main thread. */
    static void report(AdLoadListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(new AdError(1001, "no fill")));
        }
    }
}
