// Stand-in for ad.interstitial.BigoAdHolder (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.interstitial;

import com.yk.e.inf.IComCallback;

import sg.bigo.ads.api.InterstitialAdLoader;
import sg.bigo.ads.api.InterstitialAdRequest;

/**
 * Loads a Bigo interstitial for its adapter once Bigo has initialised.
 */
public final class BigoAdHolder implements IComCallback {
    public final BigoInterstitialAdapter owner;

    public BigoAdHolder(BigoInterstitialAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        InterstitialAdRequest request = new InterstitialAdRequest.Builder().withSlotId(owner.unitId).build();
        new InterstitialAdLoader.Builder().withAdLoadListener(new BigoAdLoadListener(this)).build().loadAd(request);
    }

    @Override
    public void onFailed(int code, String msg) {
        owner.notifyInitFailure(code + ", " + msg);
    }
}
