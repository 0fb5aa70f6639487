/*
 * Activity lifecycle listener registered by FacebookBannerAdapter. Only destruction is handled: it
 * destroys the adapter's banner ad so the ad does not outlive its activity.
 */
package nativeads;

import android.os.Bundle;

import com.yk.e.object.LifeListener;

public final class AdLifeListener implements LifeListener {
    public final FacebookBannerAdapter adapter;

    public AdLifeListener(FacebookBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onDestroy() {
        // bannerAd stays null until Facebook initialization succeeds and FacebookBannerCallback
        // creates it, so the check is needed.
        if (adapter.bannerAd != null) adapter.bannerAd.destroy();
    }
}
