/*
 * Loads an AppLovin native ad at a fixed square size through AppLovinNativeLoader, wiring a
 * NativeAdEventForwarder and an ApplovinAdListener back to this adapter. Until loadAd has created
 * the loader and an ad has arrived, isExpired reports expired. Setup exceptions are logged and
 * passed to handleError, and the adapter reports itself reusable.
 */
package nativeads;

import android.app.Activity;

import com.yk.e.callBack.MainWdNativeAdCallback;
import com.yk.e.util.AdLog;
import com.yk.e.util.IDUtil;

import applovin.AppLovinNativeLoader;
import ad.slice.AdLoadCallback;
import logging.ErrorLogger;

public final class ApplovinNativeAdapter extends AbstractNativeAdLoader {

    public AppLovinNativeLoader nativeAd;
    public MainWdNativeAdCallback callback;

    public ApplovinNativeAdapter() {
        super(0);
    }

    @Override
    public final boolean isExpired() {
        // A missing loader, MaxAd or native ad counts as expired, and so does any exception thrown
        // during the check.
        try {
            if (nativeAd == null || nativeAd.maxAd == null || nativeAd.maxAd.getNativeAd() == null)
                return true;
            return nativeAd.maxAd.getNativeAd().isExpired();
        } catch (Exception e) {
            ErrorLogger.log("isExpired error, msg = ", e, e);
        }
        return true;
    }

    @Override
    public final void loadAd(Activity activity, final AdLoadCallback callback) {
        try {
            String pid = requestParams.unitId;
            this.callback = callback;
            nativeAd = new AppLovinNativeLoader(activity, adType, adSource, pid, requestParams, sdkName, new NativeAdEventForwarder(this));
            nativeAd.slotId = slotId;
            // Width and height both come from the dp_135 dimension resource, so the requested ad
            // view is square. The -1 modes are set alongside the pixel sizes.
            int w = activity.getResources().getDimensionPixelOffset(IDUtil.getDimen(activity, "dp_135"));
            int h = activity.getResources().getDimensionPixelOffset(IDUtil.getDimen(activity, "dp_135"));
            nativeAd.widthMode = -1;
            nativeAd.widthPx = w;
            nativeAd.heightMode = -1;
            nativeAd.heightPx = h;
            nativeAd.adListener = new ApplovinAdListener(this);
            nativeAd.loadOnCreate = true;
            nativeAd.load(activity);
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            handleError(e);
        }
    }

    @Override
    public final boolean isReusable() {
        return true;
    }

    /**
     * The int argument is ignored; both constructors pass 0 to the superclass.
     */
    public ApplovinNativeAdapter(int i) {
        super(0);
    }
}
