// Stand-in for Ilil.BigoAdLoadListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package Ilil;

import ad.adapter.NativeAdLayout;
import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.NativeAd;

/**
 * Shows a loaded Bigo native ad of a banner adapter (reference size 1000 x 570) and hands its view
 * to the adapter's callback.
 */
public final class BigoAdLoadListener implements AdLoadListener {
    public final BigoNativeCallback owner;

    public BigoAdLoadListener(BigoNativeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        BigoNativeAdapter adapter = owner.adapter;
        adapter.nativeAd = (NativeAd) ad;
        adapter.nativeAd.setAdInteractionListener(new BigoInteractionListener(adapter));
        NativeAdLayout layout = new NativeAdLayout(owner.activity, adapter.nativeAd);
        layout.render(owner.activity, 1000, 570, adapter.displayMode, adapter.layoutType);
        adapter.callback.onAdLoaded(layout.adView);
    }

    @Override
    public void onError(AdError error) {
        owner.adapter.notifyLoadError(error.getCode() + ", " + error.getMessage());
    }
}
