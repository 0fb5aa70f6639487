// Stand-in for ad.slice.AdLoaderCore (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.slice;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.google.android.gms.ads.AdValue;
import com.secmtp.sdk.core.api.ATAdInfo;
import com.yk.e.object.AdData;
import com.yk.e.util.AdLog;

import ads.cache.AdRequestParams;

/**
 * The base of every network adapter: the request it loads for, who it is, and how it ends. The
 * families of adapters name the same steps differently, so each failure method below ends the
 * load the same way: the adapter counts as failed and the reason is logged.
 */
public abstract class AdLoaderCore {
    /** The network's ids and the reference size for the ad (adType x timeout). */
    public AdRequestParams requestParams;
    /** The mediation slot's own description of the ad. */
    public AdData adData;
    /** The ad format (13 splash, 28 pause interstitial, 31 MREC ...). */
    public int adType;
    /** The TopOn scenario the ad is shown in, under the names the adapter families use. */
    public String scenario = "";
    public String scenarioId = "";
    public String sceneId = "";
    /** The placement's scenario as TopOn's splash takes it. */
    public long scenarioValue;
    /** The placement (ad slot) of the network. */
    public String placementId = "";
    public String adUnitId = "";
    /** The ad scenario handed to the AdInfo of a shown ad. */
    public String adScenario = "";
    /** Names of the network that served the ad. */
    public String sourceName = "";
    public String sourceTag = "";
    public String adNetwork = "";
    /** The network's own description of the loaded ad, when it gives one. */
    public Object loadedAd;
    public ATAdInfo thirdAdInfo;
    public MaxAd maxAd;
    /** What the ad earned so far (in the network's currency unit). */
    public double revenue;
    /** Whether the loaded ad waits in the ad cache (rather than being shown). */
    public boolean cached;
    /** The placement name the app shows the ad for. */
    public String placement = "";
    public Context adContext;
    public Object firebaseHelper;

    private boolean failed;

    public boolean isExpired() {
        return false;
    }

    public boolean isExpired2() {
        return isExpired();
    }

    public boolean isAvailable() {
        return !failed;
    }

    public boolean isPreloadable() {
        return false;
    }

    public boolean isNativeAd() {
        return false;
    }

    public boolean isBiddingSupported() {
        return false;
    }

    public boolean isRewardEnabled() {
        return false;
    }

    public boolean isRefreshEnabled() {
        return true;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    /** Ends the load (or show) as failed, for the given reason. */
    public void fail(String msg) {
        failed = true;
        AdLog.e(getClass().getSimpleName(), "ad failed: " + msg);
    }

    public void failLoad(String msg) {
        fail(msg);
    }

    public void reportError(String msg) {
        fail(msg);
    }

    public void reportFailure(String msg) {
        fail(msg);
    }

    public void reportShowError(String msg) {
        fail(msg);
    }

    public void notifyFailure(String msg) {
        fail(msg);
    }

    public void notifyFailed(String msg) {
        fail(msg);
    }

    public void notifyError(String msg) {
        fail(msg);
    }

    public void notifyLoadError(String msg) {
        fail(msg);
    }

    public void notifyInitError(String msg) {
        fail(msg);
    }

    public void reportInitFailure(String msg) {
        fail(msg);
    }

    public void onFailed(String msg) {
        fail(msg);
    }

    public void notifyInitFailure(String msg) {
        fail(msg);
    }

    public void onInitFailed(String msg) {
        fail(msg);
    }

    public void onLoadError(String msg) {
        fail(msg);
    }

    public void onLoadFailed(String msg) {
        fail(msg);
    }

    public void onFailure(String msg) {
        fail(msg);
    }

    public void onError(String msg) {
        fail(msg);
    }

    public void handleError(Exception e) {
        fail(String.valueOf(e));
    }

    public void handleException(Exception e) {
        fail(String.valueOf(e));
    }

    public void handleLoadError(Exception e) {
        fail(String.valueOf(e));
    }

    public void handleShowError(Exception e) {
        fail(String.valueOf(e));
    }

    public void reportException(Exception e) {
        fail(String.valueOf(e));
    }

    public void onLoadException(Exception e) {
        fail(String.valueOf(e));
    }

    public void onException(Exception e) {
        fail(String.valueOf(e));
    }

    public void onShowException(Exception e) {
        fail(String.valueOf(e));
    }

    public void showFailed(Exception e) {
        fail(String.valueOf(e));
    }

    public void loadFailed(Exception e) {
        fail(String.valueOf(e));
    }

    public void failWith(Exception e) {
        fail(String.valueOf(e));
    }

    /** Keeps TopOn's description of the shown ad. */
    public void recordImpression(ATAdInfo info) {
        thirdAdInfo = info;
    }

    public void recordAdInfo(ATAdInfo info) {
        thirdAdInfo = info;
    }

    public void recordShow(ATAdInfo info) {
        thirdAdInfo = info;
    }

    public void saveAdInfo(ATAdInfo info) {
        thirdAdInfo = info;
    }

    /** Keeps the AppLovin ad once it has loaded. */
    public void onAdLoaded(MaxAd ad) {
        maxAd = ad;
    }

    public void reportRevenue(double value) {
        revenue += value;
    }

    /** The AdMob loaders' name for reportRevenue. */
    public void addRevenue(double value) {
        reportRevenue(value);
    }

    /** Logs a paid event of an AdMob ad. */
    public void notifyPaid(AdValue value) {
        AdLog.d(getClass().getSimpleName(), "paid " + value.getValueMicros() + " micros (" + sourceTag + ")");
    }
}
