/*
 * Starts a Facebook native banner load. load stores the activity, size and callback on the loader,
 * takes the placement id from the inherited requestParams, and initializes MaterialAdHost with a
 * FacebookBannerLoadCallback that continues the load. It also registers a fragment lifecycle
 * listener for the activity.
 */
package ad.bridge;

import android.app.Activity;

import com.facebook.ads.NativeBannerAd;
import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainNativeAdCallBack;
import com.yk.e.util.AdLog;
import com.yk.e.util.Constant;

import ad.slice.AdLoadCallback3;

public final class BannerAdLoader extends NativeLoaderBase {
    public Activity activity;
    public NativeBannerAd bannerAd;
    public MainNativeAdCallBack callback;
    public int height;
    public String placementId = "";
    public final FragmentLifeListener lifeListener = new FragmentLifeListener(this);
    public int width;

    public BannerAdLoader() {
        super(0);
    }

    @Override // ad.bridge.NativeLoaderBase
    public void load(Activity activity, int width, int height, AdLoadCallback3 callback) {
        this.activity = activity;
        this.callback = callback;
        this.width = width;
        this.height = height;
        try {
            // If requestParams is null, the exception thrown here is caught below, and no init or
            // listener registration happens.
            this.placementId = requestParams.placementId;
            AdLog.i("placement_id " + this.placementId);
            MaterialAdHost.init(activity.getApplicationContext(), new FacebookBannerLoadCallback(this, activity));
            Constant.addFragmentListener(activity, new NativeAdLifeListener2(this));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            // Setup failures are reported through reportError with the exception message instead
            // of reaching the caller.
            reportError(e.getMessage());
        }
    }
}
