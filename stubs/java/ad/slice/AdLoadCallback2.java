// Stand-in for ad.slice.AdLoadCallback2 (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.slice;

import com.yk.e.callBack.MainMaterialCallback;

/**
 * What a material (pause) ad adapter reports to.
 */
public interface AdLoadCallback2 extends MainMaterialCallback {
}
