// Stand-in for ad.slice.AdLoadCallback3 (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.slice;

import com.yk.e.callBack.MainNativeAdCallBack;

/**
 * What a template (express) native ad loader reports to.
 */
public interface AdLoadCallback3 extends MainNativeAdCallBack {
}
