// Stand-in for Ilil.GoogleNativeLifeListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package Ilil;

import com.yk.e.object.ThirdAdLifeListener;

/**
 * Destroys an AdMob native banner with its activity.
 */
public final class GoogleNativeLifeListener extends ThirdAdLifeListener {
    public final GoogleNativeAdapter adapter;

    public GoogleNativeLifeListener(GoogleNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDestroy() {
        if (adapter.nativeAd != null) {
            adapter.nativeAd.destroy();
        }
    }
}
