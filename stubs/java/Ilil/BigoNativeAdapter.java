// Stand-in for Ilil.BigoNativeAdapter (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package Ilil;

import android.app.Activity;

import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainBannerCallBack;

import ad.slice.BannerHolder;
import sg.bigo.ads.api.NativeAd;

/**
 * Bigo native ad as a banner: Bigo is initialised (BigoNativeCallback) and the loaded ad shown in a
 * NativeAdLayout (BigoAdLoadListener).
 */
public final class BigoNativeAdapter extends BaseAdLoader {
    public Activity activity;
    public MainBannerCallBack callback;
    public NativeAd nativeAd;

    public BigoNativeAdapter() {
        super(0);
    }

    @Override
    public void load(Activity activity, BannerHolder holder) {
        this.activity = activity;
        this.callback = holder;
        this.adUnitId = requestParams.unitId;
        MaterialAdHost.initSdk(activity, requestParams.appId, new BigoNativeCallback(this, activity));
    }
}
