/*
 * Handles PAG native ad load results for a MintegralNativeAdLoader. A loaded ad is bound into the
 * holder's ad loader at a square size, and errors are reported as the code and message joined by
 * ", ".
 */
package nativeads;

import android.view.View;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.yk.e.util.IDUtil;

public final class PagNativeLoadListener implements PAGNativeAdLoadListener {
    public final MintegralNativeAdLoader holder;

    public PagNativeLoadListener(MintegralNativeAdLoader adapter) {
        holder = adapter;
    }

    @Override

    public final void onAdLoaded(PAGNativeAd paggAd) {
        int w = holder.activity.getResources().getDimensionPixelOffset(IDUtil.getDimen(holder.activity, "dp_135"));
        int h = holder.activity.getResources().getDimensionPixelOffset(IDUtil.getDimen(holder.activity, "dp_135"));

        // The holder's listener is copied onto the ad loader, and any existing image view is
        // hidden, before binding. Both sizes come from dp_135 with -1 modes.
        holder.adLoader.listener = holder.listener;
        if (holder.adLoader.imageView != null) holder.adLoader.imageView.setVisibility(View.GONE);
        holder.adLoader.bindNativeAd(paggAd, -1, w, -1, h);
    }

    @Override
    public final void onError(int code, String message) {
        holder.reportFailure(code + ", " + message);
    }
}
