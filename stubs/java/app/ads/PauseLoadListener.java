// Stand-in for app.ads.PauseLoadListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package app.ads;

import ad.slice.AdLoaderCore;
import ad.slice.PauseInterstitialLoader;
import ad.slice.SliceLoadListener;
import ads.cache.AdCacheData;

/**
 * Passes the end of a pause-interstitial slice load on to its placement.
 */
public final class PauseLoadListener implements SliceLoadListener {
    public PauseInterstitialAd owner;
    public PauseInterstitialLoader adLoader;

    public PauseLoadListener(PauseInterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(AdLoaderCore loader, AdCacheData cacheData) {
        owner.onAdLoaded(loader, cacheData);
    }

    @Override
    public void onAdFail(int errorCode, String errorMsg) {
        owner.onAdFail(errorCode, errorMsg);
    }
}
