/*
 * Reads the app id and unit id from the request parameters, then starts SDK initialization through
 * the host with a VungleInitListener. loadAd itself requests no ad; it only stores the activity
 * and callback in public fields before initialization begins.
 */
package nativeads;

import android.app.Activity;

import com.yk.e.callBack.MainWdNativeAdCallback;
import com.yk.e.util.AdLog;

import ad.slice.AdLoadCallback;

public final class SdkInitAdapter extends AbstractNativeAdLoader {

    public String appId = "";
    public String posId = "";
    public final SdkInitHelper initHelper = new SdkInitHelper(this);
    public Activity activity;
    public MainWdNativeAdCallback callback;

    public SdkInitAdapter() {
        super(0);
    }

    @Override
    public final void loadAd(final Activity activity, final AdLoadCallback callback) {
        this.activity = activity;
        this.callback = callback;
        appId = requestParams.appId;
        posId = requestParams.unitId;
        AdLog.d("appID " + appId + ", posID " + posId);

        // Unlike the other adapters, this call has no try block around it, so an exception from
        // initialization propagates to the caller of loadAd.
        com.yk.e.MaterialAdHost.initWithAppId(activity.getApplicationContext(), appId, new VungleInitListener(this, activity));
    }
}
