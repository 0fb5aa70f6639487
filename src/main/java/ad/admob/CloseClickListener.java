/*
 * Handles the close button of a custom native ad view. It releases the owner's view, destroys its
 * native ad, then tells the callback that the ad closed. Any exception is logged and swallowed.
 */
package ad.admob;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.yk.e.adview.AdmobCustomNativeView;
import com.yk.e.util.AdLog;

import ad.util.AdCacheUtil;

public final class CloseClickListener implements View.OnClickListener {
    public final AdmobNativeLoader owner;

    public CloseClickListener(AdmobNativeLoader admobCustomNativeHolder) {
        this.owner = admobCustomNativeHolder;
    }

    @Override
    public final void onClick(View view) {
        try {
            AdmobCustomNativeView admobCustomNativeView = this.owner.adView;
            if (admobCustomNativeView != null) {
                AdCacheUtil.release(admobCustomNativeView);
            }
            NativeAd nativeAd = this.owner.nativeAd;
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            // This runs only if the release and destroy steps did not throw; otherwise the close
            // notification is skipped.
            this.owner.adCallback.onAdClose();
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
        }
    }
}
