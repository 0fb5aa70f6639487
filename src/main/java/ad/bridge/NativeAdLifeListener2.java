/*
 * Activity lifecycle listener tied to a BannerAdLoader. Every callback except onDestroy does
 * nothing. onDestroy destroys the loader's native ad so it is released when the host activity goes
 * away.
 */
package ad.bridge;

import android.os.Bundle;

import com.facebook.ads.NativeAdBase;
import com.yk.e.object.LifeListener;

public final class NativeAdLifeListener2 implements LifeListener {

    public final BannerAdLoader holder;

    public NativeAdLifeListener2(final BannerAdLoader holder) {
        this.holder = holder;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        //Activity生命周期调用
    }

    @Override
    public void onStart() {
        //Activity生命周期调用
    }

    @Override
    public void onResume() {
        //Activity生命周期调用
    }

    @Override
    public void onPause() {
        //Activity生命周期调用
    }

    @Override
    public void onStop() {
        //Activity生命周期调用
    }

    @Override
    public void onDestroy() {
        //Activity生命周期调用
        NativeAdBase bannerAd = holder.bannerAd;
        // Null when no ad is held, in which case there is nothing to release.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }
}
