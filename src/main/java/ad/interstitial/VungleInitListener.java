/*
 * Handles the Vungle SDK initialization result for a VungleAdHolder. On error it passes a message
 * to onInitFailed. On success it creates an InterstitialAd for the holder's placement with an
 * orientation taken from the activity, attaches the holder's ad listener, starts loading and
 * schedules a VungleTimeoutTask after the holder's loadTimeoutMillis.
 */
package ad.interstitial;

import android.app.Activity;
import android.os.Handler;

import com.vungle.ads.AdConfig;
import com.vungle.ads.InitializationListener;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.VungleError;

import ad.util.AdInfoFactory;

public final class VungleInitListener implements InitializationListener {

    public final VungleAdHolder adHolder;
    public final Activity activity;

    public VungleInitListener(VungleAdHolder vungleAdHolder, Activity activity) {
        this.adHolder = vungleAdHolder;
        this.activity = activity;
    }

    @Override
    public final void onError(VungleError vungleError) {
        String message = "Vungle init failed, InitCallback - onError: " + vungleError.getLocalizedMessage();
        this.adHolder.onInitFailed(message);
    }

    @Override
    public final void onSuccess() {
        AdConfig adConfig = new AdConfig();
        adConfig.setAdOrientation(AdInfoFactory.isLandscape(this.activity) ? 1 : 0);
        VungleAdHolder vungleAdHolder = this.adHolder;
        vungleAdHolder.interstitialAd = new InterstitialAd(activity, vungleAdHolder.placementId, adConfig);
        // The listener is set before load so that no load event is missed.
        this.adHolder.interstitialAd.setAdListener(this.adHolder.adListener);
        this.adHolder.interstitialAd.load("");
        // new Handler() binds to the calling thread's Looper, so onSuccess has to run on a thread
        // that has one.
        new Handler().postDelayed(new VungleTimeoutTask(this), this.adHolder.loadTimeoutMillis);
    }
}
