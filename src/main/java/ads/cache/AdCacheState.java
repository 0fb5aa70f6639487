/*
 * A plain mutable record of a cached ad's revenue, loaders, view, cache slot index and placement
 * id, with no behavior of its own.
 */
package ads.cache;

import android.view.View;

import ad.slice.AdLoaderCore;
import ad.slice.BaseSliceLoader;

public final class AdCacheState {
    public double revenue = -1.0D;
    public AdLoaderCore adLoader;
    public BaseSliceLoader sliceLoader;
    public View view;
    public int cacheIndex = 0;
    public String placementId = "";
}
