/*
 * Closes an interstitial ad when its close control is clicked: the close is reported to the ad
 * callback if one is set, then the ad is finished for the given activity.
 */
package app.listener;

import android.app.Activity;
import android.view.View;

import com.yk.e.activity.MainInterstitialActivity;
import com.yk.e.callBack.MainInterstitialAdCallBack;

public final class InterstitialCloseClickListener implements View.OnClickListener
{
    public final MainInterstitialActivity interstitialActivity;

    public final Activity activity;

    public InterstitialCloseClickListener(MainInterstitialActivity interstitialActivity, Activity activity)
    {
        super();
        this.interstitialActivity = interstitialActivity;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        MainInterstitialAdCallBack callBack = interstitialActivity.adCallBack;
        // A missing callback is allowed. The close then goes unreported, but finishAd still runs,
        // so the ad always ends.
        if (callBack != null)
        {
            callBack.onAdClose();
        }

        interstitialActivity.finishAd(activity);
    }
}
