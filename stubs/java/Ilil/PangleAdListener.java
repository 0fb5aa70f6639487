// Stand-in for Ilil.PangleAdListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package Ilil;

import ad.adapter.AdSdkHelper;
import ad.util.AdInfoFactory;

/**
 * Passes the events of a shown Pangle native banner to its adapter's callback.
 */
public final class PangleAdListener implements AdSdkHelper.AdEventListener {
    public final PangleNativeAdapter adapter;

    public PangleAdListener(PangleNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdShow() {
        adapter.callback.onAdShow(AdInfoFactory.create(null, adapter.adSource));
    }

    @Override
    public void onAdClick() {
        adapter.callback.onAdClick();
    }

    @Override
    public void onAdClose() {
        adapter.callback.onAdClose();
    }
}
