/*
 * Pangle interstitial adapter. loadAd stores the activity and callback, reads the app and unit ids
 * from requestParams, and starts SDK initialization. PagInitListener then requests the ad, and
 * PagLoadListener stores it in pagAd and attaches interactionCallback. showAd then displays it on
 * the stored activity.
 */
package ad.interstitial;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.yk.e.PagSdkHelper;
import com.yk.e.callBack.MainInterstitialAdCallBack;
import com.yk.e.util.AdLog;

import ad.slice.InterstitialHolder;

/**
 * 穿山甲（PAG）插屏广告
 */
public final class PagInterstitialAdapter extends InterstitialAdapterBase {
    public Activity activity;
    public String appId = "";
    public String posId = "";
    public MainInterstitialAdCallBack callback;

    public PAGInterstitialAd pagAd;

    /**
     * Created once per adapter; both refer back to this instance to reach callback and pagAd.
     */
    public final PagLoadListener loadListener = new PagLoadListener(this);
    public final PagInteractionCallback interactionCallback = new PagInteractionCallback(this);

    @Override
    public void showAd() {
        // Until a load succeeds pagAd is null, so an early showAd call does nothing.
        if (pagAd != null) {
            pagAd.show(activity);
        }
    }

    @Override
    public void loadAd(Activity activity, InterstitialHolder baseAd) {
        this.activity = activity;
        this.callback = baseAd;
        appId = requestParams.appId;
        posId = requestParams.unitId;
        AdLog.d("appID " + appId + ", posID " + posId);

        Context context = activity.getApplicationContext();
        PagSdkHelper.init(context, new PagInitListener(this), this.appId);
    }
}
