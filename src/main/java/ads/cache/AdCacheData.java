/*
 * Holds one loaded ad together with its revenue, view and the loaders that produced it, so that
 * cached ads can be sorted by revenue.
 */
package ads.cache;

import android.view.View;

import ad.slice.AdLoaderCore;
import ad.slice.BaseSliceLoader;

public final class AdCacheData implements Comparable {
    public double revenue = -1.0D;
    public View view;
    public AdLoaderCore adLoader;
    public BaseSliceLoader sliceLoader;

    @Override
    public String toString() {
        return "AdCacheData{" +
                "revenue=" + revenue +
                ", adLoader=" + adLoader +
                ", sliceLoader=" + sliceLoader +
                ", view=" + view +
                '}';
    }

    // Higher revenue sorts first.
    @Override
    public int compareTo(Object o) {
        // The arguments are swapped, so a larger revenue compares as smaller. For example, 2.5 and
        // 1.0 sort as 2.5 first, and the unset default of -1.0 sorts after any non-negative
        // revenue. A non-AdCacheData argument throws ClassCastException at the cast.
        return Double.compare(((AdCacheData) o).revenue, this.revenue);
    }
}
