/*
 * Loads a banner through the Vungle path. load keeps the activity and holder, reads app and
 * position ids from the request params and starts Vungle set-up with an init listener for this
 * adapter and activity.
 */
package Ilil;

import ad.slice.BannerHolder;

import ads.cache.AdRequestParams;

import android.app.Activity;

import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainBannerCallBack;
import com.yk.e.util.AdLog;

public final class YkBannerAdapter extends BaseAdLoader {

    public MainBannerCallBack callback;
    public Activity activity;
    public String appId = "";
    public String posId = "";
    /**
     * Built once with the adapter; the init listener passed during load is a separate object
     * created on each call.
     */
    public final VungleAdListener initListener = new VungleAdListener(this);

    public YkBannerAdapter() {
        super(0);
    }

    @Override // Ilil.BaseAdLoader
    public final void load(Activity activity, BannerHolder holder) {
        this.activity = activity;
        this.callback = holder;
        AdRequestParams requestParams = this.requestParams;
        this.appId = requestParams.appId;
        this.posId = requestParams.unitId;
        AdLog.d("appID " + appId + ", posID " + posId);

        // Set-up gets the application context, not the activity; the activity travels in the init
        // listener.
        MaterialAdHost.initVungle(activity.getApplicationContext(),
                appId, new VungleInitListener(this, activity));
    }
}
