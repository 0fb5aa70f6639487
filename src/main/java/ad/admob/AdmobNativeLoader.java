/*
 * Loads one native ad for a given position. loadAd records the caller's callback and the unit id
 * from the inherited request parameters, passes a load callback bound to this loader to the
 * material host, and registers a lifecycle listener on the activity. The listener objects get this
 * loader so they can share its public fields, and isExpired judges freshness from loadTime.
 */
package ad.admob;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.yk.e.MaterialAdHost;
import com.yk.e.adview.AdmobCustomNativeView;
import com.yk.e.callBack.MainCustomNativeAdCallBack;
import com.yk.e.object.AdInfo;
import com.yk.e.util.AdLog;
import com.yk.e.util.Constant;

import ad.slice.NativeAdCallback;

public final class AdmobNativeLoader extends BaseAdLoader {
    public int position;
    public String unitId = "";
    /**
     * Epoch milliseconds of the last load. While it is still 0, isExpired returns true for any
     * current clock.
     */
    public long loadTime = 0;
    public AdInfo adInfo;
    public NativeAd nativeAd;
    public AdmobCustomNativeView adView;
    public MainCustomNativeAdCallBack adCallback;
    /**
     * Made once for each loader and bound to it, so every call into this listener reaches this
     * instance's fields.
     */
    public final AdmobNativeListener nativeListener = new AdmobNativeListener(this);

    public AdmobNativeLoader() {
        super(0);
    }
    
    @Override
    public void setPosition(int pos) { this.position = pos; }

    @Override
    public boolean isNativeAd() { return true; }

    // A loaded ad counts as expired after one hour
    @Override
    public boolean isExpired() {
        try {
            // Example: an ad loaded at 1,000,000 and checked at 4,600,001 gives 3,600,001, which
            // is above the limit, so it is expired. At exactly 3,600,000 it is not yet expired.
            return System.currentTimeMillis() - loadTime > 3600000L;
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            return true;
        }
    }
    
    @Override
    public void loadAd(Activity activity, final NativeAdCallback callback) {
        // Both values are stored before the load callback, which gets this loader, is handed off.
        this.adCallback = callback;
        this.unitId = requestParams.unitId;
        AdLog.d("unitID " + unitId);
        AdmobLoadCallback loadCallback = new AdmobLoadCallback(this, activity);
        MaterialAdHost.loadNative(activity, loadCallback);
        AdmobLifeListener lifeListener = new AdmobLifeListener(this);
        // Each loadAd call registers another lifecycle listener.
        Constant.addFragmentListener(activity, lifeListener);
    }

}
