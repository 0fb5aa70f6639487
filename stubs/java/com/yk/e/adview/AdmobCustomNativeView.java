// Stand-in for com.yk.e.adview.AdmobCustomNativeView (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry: a plain container.
package com.yk.e.adview;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows an AdMob native ad in a custom layout, with a close button in the top-right corner. No ad
 * asset is drawn here: the layout is inflated as it is.
 */
public final class AdmobCustomNativeView extends FrameLayout {
    private final ImageView closeView;
    private NativeAd nativeAd;

    public AdmobCustomNativeView(Activity activity, int layoutId) {
        super(activity);
        if (layoutId != 0) {
            LayoutInflater.from(activity).inflate(layoutId, this, true);
        }
        closeView = new ImageView(activity);
        closeView.setContentDescription("Close");
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void setCloseImageViewClickListener(OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }
}
