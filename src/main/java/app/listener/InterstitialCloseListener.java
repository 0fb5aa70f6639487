package app.listener;

import android.view.View;

import com.yk.e.activity.MainInterstitialActivity;

public final class InterstitialCloseListener implements View.OnClickListener {
    public final MainInterstitialActivity activity;

    public InterstitialCloseListener(MainInterstitialActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        // The click is reported before the close. The next interstitial is then shown through the
        // shared manager, created lazily here, before this ad closes.
        this.activity.adListener.onAdClick();
        this.activity.adListener.onAdClose();
        MainInterstitialActivity hostActivity = this.activity.hostActivity;
        if (app.ads.InterstitialAdManager.instance == null) {
            app.ads.InterstitialAdManager.instance = new app.ads.InterstitialAdManager();
        }
        app.ads.InterstitialAdManager.instance.show(hostActivity, 6, this.activity.adCallback, this.activity.adInfo.adPlcID, false);
        this.activity.closeAd(this.activity.hostActivity);
    }
}
