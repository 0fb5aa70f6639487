/*
 * Shows a Facebook native banner ad. showAd saves the activity and callback, reads the placement
 * id from the request parameters, and starts the Facebook SDK. FacebookBannerInitCallback then
 * carries on the loading. closeAd recycles the shown view and destroys the banner ad, and it logs
 * any error without reporting it.
 */
package ad.mediation;

import android.app.Activity;
import android.view.View;

import com.facebook.ads.NativeBannerAd;
import com.yk.e.FacebookInitializer;
import com.yk.e.callBack.MainMaterialCallback;
import com.yk.e.util.AdLog;

import ad.common.AdCacheUtil;

import ad.slice.AdLoadCallback2;

public final class NativeBannerAdapter extends AbstractAdController {

    public Activity activity;
    public MainMaterialCallback callback;
    public NativeBannerAd bannerAd;
    public View adView;

    /**
     * These listener objects are built once per adapter and keep a reference back to it.
     */
    public final CloseClickListener adListener = new CloseClickListener(this);
    public final BannerLifeListener lifeListener = new BannerLifeListener(this);

    public String placementId = "";

    @Override
    public final void showAd(Activity activity, AdLoadCallback2 adCallback) {
        this.activity = activity;
        this.callback = adCallback;
        try {
            // If requestParams is null, the exception thrown here is caught below and passed to
            // reportError, so the ad never starts.
            placementId = requestParams.unitId;
            AdLog.i("placement_id " + placementId);
            FacebookInitializer.init(activity.getApplicationContext(), new FacebookBannerInitCallback(this, activity));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportError(e.getMessage());
        }
    }

    @Override
    public final void closeAd() {
        // The view is recycled before the ad is destroyed. Either may be null if loading never
        // reached that point.
        try {
            if (adView != null) {
                AdCacheUtil.recycle(adView);
            }
            if (bannerAd != null) {
                bannerAd.destroy();
            }
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
        }
    }
}
