/*
 * Loads a Pangle native ad for a banner holder. load stores the holder as callback, takes app and
 * position ids from the request params, creates the helper that will show the ad and starts Pangle
 * set-up. The init callback then requests the ad, and the two listener fields carry results back
 * through this adapter.
 */
package Ilil;

import ad.adapter.AdSdkHelper;
import ad.slice.BannerHolder;

import ads.cache.AdRequestParams;

import android.app.Activity;

import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainBannerCallBack;
import com.yk.e.util.AdLog;

public final class PangleNativeAdapter extends BaseAdLoader {

    public AdSdkHelper loader;
    public MainBannerCallBack callback;
    public String appId = "";
    public String posId = "";

    public final PangleNativeLoadListener loadListener = new PangleNativeLoadListener(this);
    public final PangleAdListener adListener = new PangleAdListener(this);

    public PangleNativeAdapter() {
        super(0);
    }

    @Override // Ilil.BaseAdLoader
    public final void load(Activity activity, BannerHolder holder) {
        this.callback = holder;
        AdRequestParams requestParams = this.requestParams;
        this.appId = requestParams.appId;
        // The unit id from the request params serves as the Pangle position id.
        this.posId = requestParams.unitId;
        AdLog.d("appID " + appId + ", posID " + posId);

        // Created before set-up starts because the init callback calls init on it.
        this.loader = new AdSdkHelper(activity);
        // Set-up gets the application context, while the activity travels in the init callback.
        MaterialAdHost.initPangle(activity.getApplicationContext(),
                new PangleInitCallback(this, activity), appId);
    }
}
