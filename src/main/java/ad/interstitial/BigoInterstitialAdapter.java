/*
 * Bigo interstitial adapter: loadAd records the holder as callback and the unit id, then starts
 * Bigo initialization through MediationInit with a BigoAdHolder, whose load listener later fills
 * interstitialAd. showAd depends on that field: it shows the ad, or reports failure when the ad is
 * missing or expired.
 */
package ad.interstitial;

import android.app.Activity;

import com.yk.e.MediationInit;
import com.yk.e.callBack.MainInterstitialAdCallBack;
import com.yk.e.util.AdLog;

import ad.slice.InterstitialHolder;

import sg.bigo.ads.api.InterstitialAd;

public final class BigoInterstitialAdapter extends InterstitialAdapterBase {

    public String unitId = "";
    public MainInterstitialAdCallBack callback;
    public InterstitialAd interstitialAd;
    public final BigoInteractionListener listener = new BigoInteractionListener(this);

    @Override
    public final void showAd() {
        try {
            InterstitialAd interstitialAd = this.interstitialAd;
            if (interstitialAd != null) {
                // An expired ad is destroyed and reported through fail rather than shown.
                if (!interstitialAd.isExpired()) {
                    this.interstitialAd.show();
                } else {
                    this.interstitialAd.destroy();
                    fail("channelAd is expired");
                }
            } else {
                fail("channelAd is null");
            }
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            showFailed(e);
        }
    }

    @Override
    public final void loadAd(Activity activity, InterstitialHolder interstitialHolder) {
        // The holder becomes the callback that BigoAdLoadListener notifies once the ad loads.
        this.callback = interstitialHolder;
        this.unitId = this.requestParams.unitId;
        MediationInit.initBigo(activity, this.requestParams.appId, new BigoAdHolder(this));
    }
}
