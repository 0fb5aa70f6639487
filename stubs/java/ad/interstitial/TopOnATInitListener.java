// Stand-in for ad.interstitial.TopOnATInitListener (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.interstitial;

import android.app.Activity;

import com.secmtp.sdk.interstitial.api.ATInterstitial;
import com.yk.e.inf.IComCallback;

/**
 * Loads a TopOn interstitial for its adapter once TopOn has initialised.
 */
public final class TopOnATInitListener implements IComCallback {
    public final SecmtpInterstitialAdapter owner;
    public final Activity activity;

    public TopOnATInitListener(SecmtpInterstitialAdapter owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        owner.interstitialAd = new ATInterstitial(activity, owner.placementId);
        owner.interstitialAd.setAdListener(owner.listener);
        owner.interstitialAd.load();
    }

    @Override
    public void onFailed(int code, String msg) {
        owner.notifyInitFailure(msg);
    }
}
