/*
 * Loads a Facebook native ad for a banner slot. load keeps the activity and callback and reads the
 * placement id from requestParams. It then starts SDK init with FacebookNativeInitCallback, which
 * creates the NativeAd and loads it with adListener, and it registers FacebookLifeListener so that
 * ad is destroyed with the activity.
 */
package Ilil;

import android.app.Activity;

import com.facebook.ads.NativeAd;
import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainBannerCallBack;
import com.yk.e.util.AdLog;
import com.yk.e.util.Constant;

import ad.slice.BannerHolder;

public final class FacebookNativeAdapter
extends BaseAdLoader {
    public Activity activity;
    /**
     * Created once per adapter and reused for the NativeAd built after init.
     */
    public final FacebookNativeAdListener adListener = new FacebookNativeAdListener(this);
    public MainBannerCallBack callBack;
    public String placementId = "";
    public NativeAd nativeAd;

    public FacebookNativeAdapter() {
        super(0);
    }

    @Override
    public final void load(Activity activity, BannerHolder bannerHolder) {
        this.activity = activity;
        this.callBack = bannerHolder;
        try {
            this.placementId = this.requestParams.unitId;
            AdLog.i("placement_id " + this.placementId);
            MaterialAdHost.init(activity.getApplicationContext(), new FacebookNativeInitCallback(this, activity));
            Constant.addFragmentListener(activity, new FacebookLifeListener(this));
        }
        catch (Exception exception) {
            // Any exception while the load is being started is logged and reported through
            // onLoadError with its message.
            AdLog.e(exception.getMessage(), exception);
            this.onLoadError(exception.getMessage());
        }
    }

}
