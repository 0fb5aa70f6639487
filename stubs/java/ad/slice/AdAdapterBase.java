// Stand-in for ad.slice.AdAdapterBase (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.slice;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yk.e.callBack.MainAdCallBack;
import com.yk.e.util.AdLog;
import com.yk.e.util.ScreenUtil;

import org.json.JSONArray;

import ads.cache.AdCacheData;
import ads.cache.AdCacheEntry;
import ads.load.AdCacheResult;

/**
 * One ad placement as the app uses it (a splash, an MREC, a pause interstitial ...). requestAd()
 * asks the ad server which networks serve it; the answer comes back through onSuccess/onFailure,
 * and a subclass then loads the ad with its slice loader (loadAdInternal), which ends in
 * onAdLoaded or onAdFail.
 *
 * @param <C> the app's callback for this kind of ad
 */
public abstract class AdAdapterBase<C> {
    public final Activity activity;
    public final String label;
    public final String adUnitId;
    public final C callback;
    /** The placement name the ad is requested for. */
    public String placement = "";
    /** How long (seconds) a load may take. */
    public int loadTimeout = 5;
    /** Whether the slice loader may refill the ad cache. */
    public boolean cacheEnabled = true;
    public boolean destroyed;
    /** The slice loader that delivered the ad. */
    public AdLoaderCore loader;

    protected AdAdapterBase(Activity activity, String label, String adUnitId, C callback) {
        this.activity = activity;
        this.label = label;
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    public abstract int getAdType();

    /** Starts loading with the networks the server gave: args are (Integer, JSONArray[, Boolean]). */
    public abstract AdCacheResult loadAdInternal(int heightRatio, Object... args);

    /** The cache of loaded ads of this kind. */
    public abstract AdCacheEntry getCacheEntry();

    /** Asks the ad server for the placement; a subclass sends the request. */
    public void requestAd() {
        AdLog.i(label, "request ad, unit " + adUnitId);
    }

    /** The server's answer: load from the networks it lists. */
    public void onSuccess(int ecpm, JSONArray extras, int providerId, int adId, JSONArray extraIds) {
        if (destroyed) {
            return;
        }
        loadAdInternal(0, ecpm, extras);
    }

    /** The server has no ad for the placement. */
    public void onFailure(int errorCode, String errorMsg) {
        onAdFail(errorCode, errorMsg);
    }

    public void onAdLoaded(AdLoaderCore adLoader, AdCacheData cacheData) {
        this.loader = adLoader;
        AdLog.i(label, "ad loaded, revenue " + cacheData.revenue);
    }

    public void onAdFail(int errorCode, String errorMsg) {
        AdLog.e(label, "ad failed: " + errorCode + ", " + errorMsg);
    }

    /** Reports a failure of this placement to the given callback. */
    public void notifyFail(int errorCode, String errorMsg, MainAdCallBack target) {
        AdLog.e(label, "ad failed: " + errorCode + ", " + errorMsg);
        if (target != null) {
            target.onAdFail(errorCode, errorMsg);
        }
    }

    public void reportError(Exception e) {
        AdLog.e(label + ": " + e.getMessage(), e);
    }

    public void logError(String msg) {
        AdLog.e(label, msg);
    }

    /**
     * Puts the ad's view into a frame: full width, with the height that keeps the ad's
     * refWidth:refHeight ratio (or the whole screen when fullScreen), moved by the offsets.
     */
    public View buildAdView(Activity activity, View adView, int refWidth, int refHeight, int offsetX, int offsetY, boolean fullScreen) {
        FrameLayout frame = new FrameLayout(activity);
        if (adView == null) {
            return frame;
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        int width = ScreenUtil.getScreenWidth(activity);
        int height = fullScreen ? ScreenUtil.getScreenHeight(activity) : width * refHeight / refWidth;
        frame.addView(adView, new FrameLayout.LayoutParams(width, height));
        adView.setTranslationX(offsetX);
        adView.setTranslationY(offsetY);
        return frame;
    }
}
