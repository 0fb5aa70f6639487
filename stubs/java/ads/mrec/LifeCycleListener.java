// Stand-in for ads.mrec.LifeCycleListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ads.mrec;

import android.os.Bundle;

import com.google.android.gms.ads.AdView;
import com.yk.e.object.LifeListener;

/**
 * Pauses, resumes and finally destroys an AdMob MREC with its activity.
 */
public final class LifeCycleListener implements LifeListener {
    public final AdmobMrecAdapter adapter;

    public LifeCycleListener(AdmobMrecAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
        AdView adView = adapter.adView;
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        AdView adView = adapter.adView;
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        adapter.destroyed = true;
        AdView adView = adapter.adView;
        if (adView != null) {
            adView.destroy();
        }
    }
}
