/*
 * Interstitial adapter for the Secmtp ATInterstitial SDK. loadAd stores the activity, the holder
 * as callback and the unit id, then initializes the SDK through MediationInit with a
 * TopOnATInitListener. showAd enters the ad scenario for the placement and shows on the stored
 * activity when the ad reports ready, otherwise it fails. The adapter declares bidding support.
 */
package ad.interstitial;

import android.app.Activity;

import com.secmtp.sdk.interstitial.api.ATInterstitial;
import com.yk.e.MediationInit;
import com.yk.e.callBack.MainInterstitialAdCallBack;
import com.yk.e.util.AdLog;

import ad.slice.InterstitialHolder;

public final class SecmtpInterstitialAdapter extends InterstitialAdapterBase {

    /**
     * Kept from loadAd because show needs an Activity at a later call.
     */
    public Activity activity;
    public MainInterstitialAdCallBack callback;
    public String placementId = "";
    public ATInterstitial interstitialAd;
    public final TopOnInterstitialListener listener = new TopOnInterstitialListener(this);

    @Override
    public final void showAd() {
        try {
            if (this.interstitialAd != null) {
                // The scenario is entered before the readiness check, so it is recorded even when
                // the show then fails.
                ATInterstitial.entryAdScenario(this.placementId, this.scenario);
                if (this.interstitialAd.isAdReady()) {
                    this.interstitialAd.show(this.activity, this.scenario);
                } else {
                    fail("channelAd is not ready");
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
        this.activity = activity;
        this.callback = interstitialHolder;
        try {
            // placementId takes requestParams.unitId, while requestParams.placementId is a
            // separate value passed to initialization.
            this.placementId = this.requestParams.unitId;
            MediationInit.initSecmtp(activity, this.requestParams.appId, this.requestParams.placementId, new TopOnATInitListener(this, activity));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            loadFailed(e);
        }
    }

    @Override
    public final boolean isBiddingSupported() {
        return true;
    }
}
