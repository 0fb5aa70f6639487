/*
 * Ties the Facebook interstitial to activity lifecycle events. Every callback except onDestroy is
 * a no-op, and onDestroy destroys whatever InterstitialAd the owner holds at that moment.
 */
package ads.adapter;

import android.os.Bundle;

import com.facebook.ads.InterstitialAd;
import com.yk.e.object.LifeListener;

public final class InterstitialLifeListener implements LifeListener {

    public final FacebookInterstitialAdapter owner;

    public InterstitialLifeListener(FacebookInterstitialAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // Read at destroy time rather than at construction, because the owner's ad is created
        // later and may still be null.
        InterstitialAd interstitialAd = owner.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
