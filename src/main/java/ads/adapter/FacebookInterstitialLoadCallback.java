/*
 * When host initialisation succeeds, creates the owner's Facebook InterstitialAd and loads it with
 * the owner's adListener. On failure, only the message is reported to the owner.
 */
package ads.adapter;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;
import com.yk.e.inf.IComCallback;

public final class FacebookInterstitialLoadCallback implements IComCallback {

    public final FacebookInterstitialAdapter owner;
    public final Activity                    activity;

    public FacebookInterstitialLoadCallback(FacebookInterstitialAdapter owner, Activity activity) {
        this.owner    = owner;
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // Built with the application context and stored on the owner, where
        // InterstitialLifeListener later reads it to destroy it.
        owner.interstitialAd = new InterstitialAd(activity.getApplicationContext(), owner.placementId);
        owner.interstitialAd.loadAd(
                owner.interstitialAd.buildLoadAdConfig().withAdListener(owner.adListener).build());
    }

    @Override
    public void onFailed(int code, String message) {
        owner.notifyFailed(message);
    }
}
