/*
 * Vungle native controller. showAd stores the callback, copies the app and unit ids from the
 * request parameters, logs them and starts the SDK init with a VungleInitListener for this adapter
 * and activity. nativeAd is set later by VungleAdListener when a playable ad loads.
 */
package ad.mediation;

import android.app.Activity;

import ad.adapter.DefaultAdConfig;
import ads.cache.AdRequestParams;
import ad.slice.AdLoadCallback2;

import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainMaterialCallback;
import com.yk.e.util.AdLog;

public final class VungleNativeAdapter extends AbstractAdController {
    public String appId = "";
    public String posId = "";
    public DefaultAdConfig nativeAd;
    public final VungleAdListener vungleListener = new VungleAdListener(this);
    public MainMaterialCallback callback;

    public VungleNativeAdapter() {
        new SkipClickListener(this);
    }

    @Override
    public final void closeAd() {
    }

    @Override
    public final void showAd(final Activity activity, final AdLoadCallback2 adLoadCallback2) {
        this.callback = adLoadCallback2;
        // requestParams must be set before showAd, because nothing here catches the exception
        // thrown when it is null.
        final AdRequestParams adRequestParams = this.requestParams;
        this.appId = adRequestParams.appId;
        this.posId = adRequestParams.unitId;
        AdLog.d("appID " + this.appId + ", posID " + this.posId);
        // Init gets the application context, while the activity itself goes to the listener.
        MaterialAdHost.init(activity.getApplicationContext(), this.appId, new VungleInitListener(this, activity));
    }
}
