// Stand-in for adcore.AdInfoFactory (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package adcore;

import com.yk.e.object.AdInfo;

/**
 * ad.util.AdInfoFactory under the name this adapter family uses.
 */
public final class AdInfoFactory {
    private AdInfoFactory() {
    }

    public static AdInfo createAdInfo(Object thirdInfo, Object source) {
        return ad.util.AdInfoFactory.create(thirdInfo, source);
    }
}
