// Stand-in for ad.slice.SplashLoader (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.slice;

import android.app.Activity;
import android.view.ViewGroup;

import com.yk.e.callBack.MainSplashAdCallBack;

import ads.adapter.AbstractAd;

/**
 * The slice loader of a splash placement: the splash is shown in the container.
 */
public final class SplashLoader extends BaseSliceLoader {
    public final ViewGroup container;
    /** The network adapter whose splash won the load. */
    public AbstractAd ad;
    /** Whether the splash may be replaced by a fresher one from the cache. */
    public boolean refreshEnabled = true;
    /** Where the shown splash reports its events. */
    public MainSplashAdCallBack adListener;

    public SplashLoader(Activity activity, String adUnitId, ViewGroup container, SliceLoadListener listener) {
        super(activity, adUnitId, listener);
        this.container = container;
    }
}
