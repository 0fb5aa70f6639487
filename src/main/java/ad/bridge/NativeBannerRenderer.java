/*
 * Runnable that turns a loaded native banner into a sized view and hands it to the holder's
 * callback. It fixes an aspect ratio, resolves the holder's width and height against that ratio
 * and the screen, and writes them back into the holder. It then inflates a wrapper, renders the
 * banner in a height band and sizes the wrapper to the result.
 */
package ad.bridge;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.NativeBannerAdView;
import com.yk.e.util.AdLog;
import com.yk.e.util.IDUtil;
import com.yk.e.util.ScreenUtil;

public final class NativeBannerRenderer implements Runnable {

    public final FragmentLifeListener loader;

    public NativeBannerRenderer(final FragmentLifeListener loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        final int adWidth;
        final int adHeight;
        // adType and timeout are reused as the ad's reference width and height; missing params or
        // zero values fall back to 1056 by 465.
        if (loader.holder.requestParams == null || loader.holder.requestParams.adType == 0) {
            adWidth = 1056;
        } else {
            adWidth = loader.holder.requestParams.adType;
        }
        if (loader.holder.requestParams == null || loader.holder.requestParams.timeout == 0) {
            adHeight = 465;
        } else {
            adHeight = loader.holder.requestParams.timeout;
        }
        final Activity activity = this.loader.holder.activity;
        // A zero width is derived from the height while keeping the ratio, e.g. height 200 gives
        // 200*1056/465 = 454 with integer division.
        if (loader.holder.width == 0) {
            loader.holder.width = loader.holder.height * adWidth / adHeight;
        } else if (loader.holder.height == 0) {
            loader.holder.height = loader.holder.width * adHeight / adWidth;
        } else {
            // When both sides are given, width is recomputed from height, so the ratio overrides
            // the requested width.
            loader.holder.width = (int) (adWidth * ((float) loader.holder.height / adHeight));
        }
        final int screenWidth = ScreenUtil.getScreenWidth(activity);
        // Both sides zero: fill the screen width and derive the height.
        if (loader.holder.width == 0 && loader.holder.height == 0) {
            loader.holder.width = screenWidth;
            loader.holder.height = adHeight * loader.holder.width / adWidth;
        }
        // Clamp to the screen width and let the height follow the ratio; the screen-height clamp
        // after it may shrink the width again.
        if (loader.holder.width >= screenWidth) {
            loader.holder.width = screenWidth;
            loader.holder.height = loader.holder.width * adHeight / adWidth;
        }
        final int screenHeight = ScreenUtil.getScreenHeight(activity);
        if (loader.holder.height >= screenHeight) {
            loader.holder.height = screenHeight;
            loader.holder.width = adWidth * loader.holder.height / adHeight;
        }
        AdLog.d("expressWidth " + loader.holder.width);
        AdLog.d("expressHeight " + loader.holder.height);
        int layout = IDUtil.getLayoutID(this.loader.holder.activity, "main_layout_native_facebook_render");
        View AdLayout = LayoutInflater.from(this.loader.holder.activity).inflate(layout, null);
        RelativeLayout adRoot = AdLayout.findViewById(IDUtil.getViewID(this.loader.holder.activity, "main_fb_native_root_rl"));
        LinearLayout adContent = AdLayout.findViewById(IDUtil.getViewID(this.loader.holder.activity, "main_fb_native_content_ly"));
        NativeBannerAdView.Type type;
        // The banner renders only in three fixed heights chosen from the resolved height; anything
        // above 100 uses the 120 type.
        if (loader.holder.height <= 50) {
            type = NativeBannerAdView.Type.HEIGHT_50;
        } else if (loader.holder.height <= 100) {
            type = NativeBannerAdView.Type.HEIGHT_100;
        } else {
            type = NativeBannerAdView.Type.HEIGHT_120;
        }
        final View adView = NativeBannerAdView.render(loader.holder.activity, loader.holder.bannerAd, type);
        adContent.addView(adView, -1, -1);
        // The root's params are cast to LinearLayout.LayoutParams and set on the inflated layout
        // itself, so the wrapper takes the resolved size.
        ViewGroup.LayoutParams params = adRoot.getLayoutParams();
        ((LinearLayout.LayoutParams) params).width = loader.holder.width;
        ((LinearLayout.LayoutParams) params).height = loader.holder.height;
        AdLayout.setLayoutParams(params);
        loader.holder.callback.onAdLoaded(AdLayout);
    }
}
