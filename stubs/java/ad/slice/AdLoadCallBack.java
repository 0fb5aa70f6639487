// Stand-in for ad.slice.AdLoadCallBack (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.slice;

import com.yk.e.callBack.MainMRECCallBack;

/**
 * What an MREC adapter reports to.
 */
public interface AdLoadCallBack extends MainMRECCallBack {
}
