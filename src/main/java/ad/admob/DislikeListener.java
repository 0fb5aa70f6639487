/*
 * Handles a tap on the close button of a native ad from the second SDK. It releases the held view
 * holder's root view, destroys that holder's native ad and logs the destroy. The close is then
 * reported to the loader's callback.
 */
package ad.admob;

import ad.adapter.NativeViewHolder;

import com.secmtp.sdk.core.api.ATAdInfo;
import com.secmtp.sdk.nativead.api.ATNativeAdView;
import com.secmtp.sdk.nativead.api.ATNativeDislikeListener;
import com.secmtp.sdk.nativead.api.NativeAd;
import com.yk.e.util.AdLog;

import ad.util.AdCacheUtil;

public final class DislikeListener extends ATNativeDislikeListener {
    public final NativeAdLoader2 owner;

    public DislikeListener(NativeAdLoader2 nativeAdLoader2) {
        this.owner = nativeAdLoader2;
    }

    @Override
    public final void onAdCloseButtonClick(ATNativeAdView aTNativeAdView, ATAdInfo aTAdInfo) {
        NativeViewHolder nativeViewHolder = this.owner.adHolder;
        // Without a holder, nothing is released or destroyed, but the close is still reported.
        if (nativeViewHolder != null) {
            AdCacheUtil.release(nativeViewHolder.rootView);
            NativeViewHolder nativeViewHolder2 = this.owner.adHolder;
            NativeAd nativeAd = nativeViewHolder2.nativeAd;
            if (nativeAd != null) {
                nativeAd.destory();
            }
            AdLog.d(nativeViewHolder2.TAG, "topOn custom native destroy");
        }
        // This is reached whether or not a holder was present.
        this.owner.adCallback.onAdClose();
    }
}
