// Stand-in for ad.slice.NativeAdCallback (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.slice;

import com.yk.e.callBack.MainCustomNativeAdCallBack;

/**
 * What a custom-layout native ad loader reports to (see CustomNativeHolder).
 */
public interface NativeAdCallback extends MainCustomNativeAdCallBack {
}
