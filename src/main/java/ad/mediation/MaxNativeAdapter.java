/*
 * Native ad controller that loads and shows an AppLovin MAX native ad through an
 * AppLovinNativeLoader. showAd records the callback and builds a new loader from the request
 * parameters and this controller's fields. It then wires in a MaxLoaderListener and the close
 * listener and starts the load. closeAd and isExpired2 later read that same loader, so before
 * showAd there is no loader for them to read. Any exception in showAd is logged and passed to
 * handleError.
 */
package ad.mediation;

import android.app.Activity;

import adapter.AdNativeResult;
import ads.cache.AdRequestParams;
import ad.slice.AdLoadCallback2;

import com.applovin.mediation.MaxAd;
import com.yk.e.callBack.MainMaterialCallback;
import com.yk.e.util.AdLog;

import logging.ErrorLogger;

import support.AdCacheUtil;
import support.AppLovinNativeLoader;

public final class MaxNativeAdapter extends AbstractAdController {
    public final MaterialCloseClickListener adListener = new MaterialCloseClickListener(this);
    public MainMaterialCallback callback;
    public AppLovinNativeLoader maxLoader;

    @Override
    public final void closeAd() {
        try {
            // maxLoader is null until showAd has run, and the NullPointerException that follows is
            // caught here and only logged.
            final AdNativeResult nativeResult = this.maxLoader.nativeResult;
            if (nativeResult != null) {
                AdCacheUtil.cacheResult(nativeResult.cacheKey);
            }
        } catch (Exception ex) {
            AdLog.e(ex.getMessage(), ex);
        }
    }

    @Override
    public final boolean isExpired2() {
        try {
            final AppLovinNativeLoader maxLoader = this.maxLoader;
            if (maxLoader != null) {
                final MaxAd maxAd = maxLoader.maxAd;
                if (maxAd != null && maxAd.getNativeAd() != null) {
                    return maxAd.getNativeAd().isExpired();
                }
            }
        } catch (Exception e) {
            // The exception is passed to the logger twice, matching how ErrorLogger.log is called
            // here.
            ErrorLogger.log("isExpired error, msg = ", e, e);
        }
        // Reached when there is no loader, no ad or no native ad, or when the check threw, so each
        // of these cases counts as expired.
        return true;
    }

    @Override
    public final boolean isAvailable() {
        // This always reports available, whatever the state of the loader or the ad.
        return true;
    }

    @Override
    public final void showAd(final Activity activity, final AdLoadCallback2 adLoadCallback2) {
        try {
            // requestParams must be set before showAd; if it is null, reading unitId throws and
            // the catch passes the error to handleError.
            final AdRequestParams requestParams = this.requestParams;
            final String unitId = requestParams.unitId;
            this.callback = adLoadCallback2;
            final AppLovinNativeLoader maxLoader = new AppLovinNativeLoader(activity, this.adUnitId, this.sourceName, unitId, requestParams, this.firebaseHelper, new AdCallbackForwarder(this));
            this.maxLoader = maxLoader;
            maxLoader.adContext = this.adContext;
            // fall back to defaults when the request leaves these unset
            final AdRequestParams params = this.requestParams;
            // No params or an adType of 0 gives 1000, while an adType of 5 stays 5.
            final int adType = (params == null || params.adType == 0) ? 1000 : params.adType;
            // A timeout of 0 becomes 570, and any other value passes through unchanged.
            final int timeout = (params == null || params.timeout == 0) ? 570 : params.timeout;
            maxLoader.adType = adType;
            maxLoader.timeout = timeout;
            maxLoader.adWidth = this.adWidth;
            maxLoader.adHeight = this.adHeight;
            // Load, error and revenue events from the loader come back to this controller through
            // this listener.
            maxLoader.maxCallback = new MaxLoaderListener(this);
            maxLoader.enabled = true;
            maxLoader.closeListener = this.adListener;
            // The load starts only after every loader field above has been assigned.
            maxLoader.load(activity);
        } catch (Exception ex) {
            AdLog.e(ex.getMessage(), ex);
            this.handleError(ex);
        }
    }
}
