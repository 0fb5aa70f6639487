/*
 * Loads a Google native ad for a banner holder. load keeps the holder as callback, reads the unit
 * id from the request params, and starts Google SDK set-up with a loader that continues the
 * request. It also registers a lifecycle listener on the activity. The two listener fields are
 * built once per adapter and reach back into its state, and isExpired measures age from loadTime.
 */
package Ilil;

import ad.adapter.AdLoadResult;
import ad.slice.BannerHolder;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.yk.e.MaterialAdHost;
import com.yk.e.callBack.MainBannerCallBack;
import com.yk.e.object.AdInfo;
import com.yk.e.util.AdLog;
import com.yk.e.util.Constant;

public final class GoogleNativeAdapter extends BaseAdLoader {

    public NativeAd nativeAd;
    public AdInfo adInfo = null;
    /**
     * While this stays 0, the age check always exceeds an hour, so the ad counts as expired.
     */
    public long loadTime = 0;
    public String unitId = "";
    public AdLoadResult adWrapper;
    public MainBannerCallBack callback;

    public final GoogleNativeLoadListener loadListener = new GoogleNativeLoadListener(this);
    public final GoogleAdListener adListener = new GoogleAdListener(this);

    public GoogleNativeAdapter() {
        super(0);
    }

    @Override // Ilil.BaseAdLoader
    public final void load(Activity activity, BannerHolder holder) {
        this.callback = holder;
        this.unitId = this.requestParams.unitId;
        AdLog.d("unitID " + unitId);

        // The loader gets both this adapter and the activity so it can go on with the request
        // after set-up.
        MaterialAdHost.initGoogleAds(activity, new GoogleNativeLoader(this, activity));

        Constant.addFragmentListener(activity, new GoogleNativeLifeListener(this));
    }

    // A loaded ad is treated as expired after one hour.
    @Override // Ilil.BaseAdLoader
    public final boolean isExpired() {
        try {
            // Example: loaded at 1,000,000 ms and checked at 4,700,000 ms gives 3,700,000, which
            // is over 3,600,000, so the ad is expired.
            return System.currentTimeMillis() - this.loadTime > 3600000;
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            return true;
        }
    }
}
