/*
 * Loads a native ad into an inflated layout and sizes that layout to an aspect ratio. loadAd must
 * run first because it creates rootView; when an ad is ready it wires the listeners, binds the ad
 * material into the view, renders and prepares the ad, and registers a NativeLifeListener to
 * release the ad on destroy. calculateExpressSize then derives a size from the dp ratio, clamps it
 * to the screen and applies it to rootView.
 */
package ad.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.secmtp.sdk.nativead.api.ATNative;
import com.secmtp.sdk.nativead.api.ATNativeAdView;
import com.secmtp.sdk.nativead.api.ATNativeDislikeListener;
import com.secmtp.sdk.nativead.api.ATNativeEventListener;
import com.secmtp.sdk.nativead.api.ATNativePrepareInfo;
import com.secmtp.sdk.nativead.api.NativeAd;
import com.yk.e.util.AdLog;
import com.yk.e.util.Constant;
import com.yk.e.util.IDUtil;
import com.yk.e.util.ScreenUtil;

import render.AdMaterialBinder;

public final class TopOnNativeAd {
    public final String TAG = "iIi1";
    public final Activity activity;
    public LinearLayout selfRenderView;
    public ATNativeAdView adContainer;
    public View rootView;
    public NativeAd nativeAd;
    public int expressWidth;
    public int expressHeight;

    public TopOnNativeAd(Activity activity) {
        this.activity = activity;
    }

    /**
     * Both dpWidth and dpHeight must be nonzero because each is used as a divisor. A zero
     * currentWidth is derived from currentHeight, and a zero currentHeight from currentWidth; when
     * both are given, the width is recomputed from the height and currentWidth is ignored. Example
     * at 16:9 with currentHeight 180: the width is 180*16/9 = 320. rootView must already exist.
     */
    public final void calculateExpressSize(Activity activity, int dpWidth, int dpHeight, int currentWidth, int currentHeight) {
        expressWidth = currentWidth;
        expressHeight = currentHeight;
        if (currentWidth == 0) {
            expressWidth = currentHeight * dpWidth / dpHeight;
        } else if (currentHeight == 0) {
            expressHeight = currentWidth * dpHeight / dpWidth;
        } else {
            expressWidth = (int) (((float) currentHeight / (float) dpHeight) * dpWidth);
        }
        int screenWidth = ScreenUtil.getScreenWidth(activity);
        if (expressWidth == 0 && expressHeight == 0) {
            expressWidth = screenWidth;
            expressHeight = dpHeight * screenWidth / dpWidth;
        }

        // The clamps keep the ratio: on a 1080-pixel screen a 16:9 ad becomes 1080 by 1080*9/16 =
        // 607, truncated. The height clamp runs last and so overrides the width clamp.
        if (expressWidth >= screenWidth) {
            expressWidth = screenWidth;
            expressHeight = screenWidth * dpHeight / dpWidth;
        }
        int screenHeight = ScreenUtil.getScreenHeight(activity);
        if (expressHeight >= screenHeight) {
            expressHeight = screenHeight;
            expressWidth = screenHeight * dpWidth / dpHeight;
        }
        AdLog.d(TAG, "expressWidth " + expressWidth);
        AdLog.d(TAG, "expressHeight " + expressHeight);
        LinearLayout contentLayout = rootView.findViewById(IDUtil.getViewID(this.activity, "main_topon_native_root_rl"));
        if (contentLayout == null) {
            AdLog.e(TAG, "TopOnNativeView contentLayout == null");
            return;
        }
        ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
        // The cast needs LinearLayout params, which Android assigns when the content layout's
        // parent is a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutParams;
        linearParams.width = expressWidth;
        linearParams.height = expressHeight;
        rootView.setLayoutParams(linearParams);
    }

    public final void loadAd(final ATNative atNative, final String adPlaceId, final ATNativeEventListener eventListener, ATNativeDislikeListener dislikeListener) {
        int mainLayoutID = IDUtil.getLayoutID(activity, "main_layout_native_topon");
        // Each call inflates a fresh root view and replaces the earlier one; when no ad is ready,
        // only this view is set.
        rootView = activity.getLayoutInflater().inflate(mainLayoutID, null);
        if (atNative.checkAdStatus().isReady()) {
            // Container and self-render views are looked up in the view inflated by this load.
            adContainer = rootView.findViewById(IDUtil.getViewID(activity, "ad_container"));

            selfRenderView = rootView.findViewById(IDUtil.getViewID(activity, "native_selfrender_view"));

            /**
             * Obtain the NativeAd object and set the NativeEventListener and DislikeListener callbacks.
             */
            nativeAd = atNative.getNativeAd(adPlaceId);

            if (nativeAd != null) {
                nativeAd.setNativeEventListener(eventListener);

                if (dislikeListener != null) {
                    nativeAd.setDislikeCallbackListener(dislikeListener);
                }

                ATNativePrepareInfo nativePrepareInfo = new ATNativePrepareInfo();
                // bind fills nativePrepareInfo from the ad material, and prepare then uses the
                // filled info, so this order must stay.
                AdMaterialBinder.bind(activity, nativeAd.getAdMaterial(), rootView, false, nativePrepareInfo);
                nativeAd.renderAdContainer(adContainer, selfRenderView);
                nativeAd.prepare(adContainer, nativePrepareInfo);
            }
            // Registered whenever an ad was ready, even if getNativeAd returned null; onDestroy
            // checks for null.
            Constant.addFragmentListener(activity, new NativeLifeListener(this));
        }
    }
}
