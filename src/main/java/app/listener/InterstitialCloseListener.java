package app.listener;

import android.view.View;

import com.yk.e.activity.MainInterstitialActivity;

/**
 * Reports a click and then a close to the interstitial's ad callback. It then asks the shared
 * interstitial manager to show with code 6, the current ad info and the placement id, and finally
 * finishes the ad activity.
 */
public final class InterstitialCloseListener implements View.OnClickListener {
    public final MainInterstitialActivity activity;

    public InterstitialCloseListener(MainInterstitialActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        this.activity.adCallBack.onAdClick();
        this.activity.adCallBack.onAdClose();
        MainInterstitialActivity hostActivity = this.activity;
        // The shared manager is created on first use, so show always has an instance.
        if (app.ads.InterstitialAdManager.instance == null) {
            app.ads.InterstitialAdManager.instance = new app.ads.InterstitialAdManager();
        }
        app.ads.InterstitialAdManager.instance.show(hostActivity, 6, this.activity.adInfo, this.activity.adData.adPlcID, false);
        this.activity.finishAd(this.activity);
    }
}
