/*
 * Loads a Facebook native banner ad in two stages. loadAd stores the activity, callback and
 * placement id, then asks the host to initialize the Facebook SDK. It passes a
 * FacebookBannerCallback, which creates and loads the ad once initialization succeeds. An
 * AdLifeListener is also registered on the activity so the banner is destroyed along with it.
 */
package nativeads;

import android.app.Activity;

import com.facebook.ads.NativeBannerAd;
import com.yk.e.callBack.MainWdNativeAdCallback;
import com.yk.e.util.AdLog;
import com.yk.e.util.Constant;

import ad.slice.AdLoadCallback;

public final class FacebookBannerAdapter extends AbstractNativeAdLoader {

    public NativeBannerAd bannerAd;
    public String placementId = "";
    public MainWdNativeAdCallback callback;
    public Activity activity;
    public final FacebookLifeHelper lifeListener = new FacebookLifeHelper(this);

    public FacebookBannerAdapter() {
        super(0);
    }

    @Override
    public final void loadAd(final Activity activity, final AdLoadCallback callback) {
        this.activity = activity;
        this.callback = callback;
        try {
            this.placementId = requestParams.unitId;
            AdLog.i("placement_id " + placementId);
            com.yk.e.MaterialAdHost.initFacebook(activity.getApplicationContext(), new FacebookBannerCallback(this, activity));
            Constant.addFragmentListener(activity, new AdLifeListener(this));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            // If initFacebook throws, the lifecycle listener is never registered and the failure
            // goes to onLoadFailed.
            onLoadFailed(e.getMessage());
        }
    }
}
