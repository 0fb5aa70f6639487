// Stand-in for ad.slice.MrecLoader (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.slice;

import android.app.Activity;

import com.yk.e.callBack.MainMRECCallBack;

import ads.mrec.BaseSliceLoader;

/**
 * The slice loader of an MREC placement.
 */
public final class MrecLoader extends ad.slice.BaseSliceLoader {
    /** The network adapter whose MREC won the load. */
    public BaseSliceLoader adapter;
    /** Where the shown MREC reports its events. */
    public MainMRECCallBack adListener;
    /** How far the MREC is moved from its place, in pixels. */
    public int offsetX;
    public int offsetY;

    public MrecLoader(Activity activity, String adUnitId, SliceLoadListener listener) {
        super(activity, adUnitId, listener);
    }
}
