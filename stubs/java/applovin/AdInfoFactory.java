// Stand-in for applovin.AdInfoFactory (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package applovin;

import com.yk.e.object.AdInfo;

/**
 * ad.util.AdInfoFactory under the name this adapter family uses.
 */
public final class AdInfoFactory {
    private AdInfoFactory() {
    }

    public static AdInfo create(Object thirdInfo, Object source) {
        return ad.util.AdInfoFactory.create(thirdInfo, source);
    }
}
