/*
 * Handles a click on an interstitial ad. It shows the ad through the shared AdShower, reports a
 * click and then a close to the ad callback, and finishes the ad for the given activity.
 */
package app.listener;

import android.app.Activity;
import android.view.View;

import ads.AdShower;
import com.yk.e.activity.MainInterstitialActivity;

public final class InterstitialClickListener implements View.OnClickListener
{
    public final MainInterstitialActivity interstitialActivity;

    public final Activity activity;

    public InterstitialClickListener(MainInterstitialActivity interstitialActivity, Activity activity)
    {
        super();
        this.interstitialActivity = interstitialActivity;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // AdShower.instance is created on the first click and reused after that.
        if (AdShower.instance == null)
        {
            AdShower.instance = new AdShower();
        }

        AdShower.instance.show(activity, 6, interstitialActivity.adInfo, interstitialActivity.adData.adPlcID, false);
        // adCallBack must be set before this click because it is not null-checked here. The click
        // is reported before the close, and both are reported before finishAd runs.
        interstitialActivity.adCallBack.onAdClick();
        interstitialActivity.adCallBack.onAdClose();
        interstitialActivity.finishAd(activity);
    }
}
