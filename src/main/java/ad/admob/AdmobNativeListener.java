/*
 * Relays ad events from the ad SDK to the owning loader. Clicks and impressions are forwarded to
 * the loader's callback, and load failures go to the loader as one joined string. A successful
 * load hands over the custom view built during binding. Close events reach only the superclass.
 */
package ad.admob;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.yk.e.adview.AdmobCustomNativeView;

import ad.util.AdCacheUtil;
import ad.util.AdInfoFactory;

public final class AdmobNativeListener extends AdListener {
    public final AdmobNativeLoader owner;

    public AdmobNativeListener(AdmobNativeLoader admobCustomNativeHolder) {
        this.owner = admobCustomNativeHolder;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        this.owner.adCallback.onAdClick();
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The code and message are joined with a comma, so code 3 with message "msg" gives "3,
        // msg".
        this.owner.onLoadFailed(loadAdError.getCode() + ", " + loadAdError.getMessage());
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        AdmobNativeLoader admobCustomNativeHolder = this.owner;
        // Impression info is built from the AdInfo of the latest paid event together with the
        // loader's ad type.
        admobCustomNativeHolder.adCallback.onAdShow(AdInfoFactory.create(admobCustomNativeHolder.adInfo, admobCustomNativeHolder.adType));
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        AdmobCustomNativeView admobCustomNativeView = this.owner.adView;
        // Nothing is reported when no view was bound; otherwise the view is passed through
        // AdCacheUtil.release before going to the callback.
        if (admobCustomNativeView != null) {
            AdCacheUtil.release(admobCustomNativeView);
            AdmobNativeLoader admobCustomNativeHolder = this.owner;
            admobCustomNativeHolder.adCallback.onAdLoaded(admobCustomNativeHolder.adView);
        }
    }
}
