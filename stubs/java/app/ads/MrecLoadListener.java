// Stand-in for app.ads.MrecLoadListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package app.ads;

import ad.slice.AdLoaderCore;
import ad.slice.MrecLoader;
import ad.slice.SliceLoadListener;
import ads.cache.AdCacheData;

/**
 * Passes the end of a MREC slice load on to its placement.
 */
public final class MrecLoadListener implements SliceLoadListener {
    public MrecAd owner;
    public MrecLoader adLoader;
    /** Set when the server marked the load as a preload. */
    public boolean flag;

    public MrecLoadListener(MrecAd owner) {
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
