/*
 * Destroy callback registered by TopOnNativeAd.loadAd: onDestroy releases the holder's native ad
 * when one was obtained, then logs the destruction.
 */
package ad.adapter;

import com.yk.e.object.ThirdAdLifeListener;
import com.yk.e.util.AdLog;

public final class NativeLifeListener extends ThirdAdLifeListener {
    public final TopOnNativeAd holder;

    public NativeLifeListener(TopOnNativeAd holder) {
        this.holder = holder;
    }

    @Override
    public void onDestroy() {
        if (holder.nativeAd != null) {
            holder.nativeAd.destory();
        }
        AdLog.d(holder.TAG, "topOn native destroy");
    }
}
