// Stand-in for ad.support.AdEventListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.support;

import android.view.View;

import com.yk.e.object.AdInfo;

/**
 * The view events of a native ad as a network wrapper reports them. The AdEventListener types of
 * the other adapter families (ad.common, adcore, maxnative) are this one under their names.
 */
public interface AdEventListener {
    void onAdLoaded(View adView);

    void onAdClick();

    void onAdShow(AdInfo adInfo);
}
