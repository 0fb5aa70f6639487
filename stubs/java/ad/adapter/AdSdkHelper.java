// Stand-in for ad.adapter.AdSdkHelper (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;

import java.util.Collections;

/**
 * Shows a loaded Pangle native ad: a frame of the ad's size (view) with an image view, registered
 * with Pangle so that the ad's impression and clicks reach eventListener (PangleNativeCallback).
 */
public final class AdSdkHelper {
    /** The events of the shown ad. */
    public interface AdEventListener {
        void onAdShow();

        void onAdClick();

        void onAdClose();
    }

    private final Activity activity;
    public FrameLayout view;
    public ImageView imageView;
    public AdEventListener eventListener;
    /** Told when a loaded ad cannot be shown. */
    public PAGNativeAdLoadListener listener;

    public AdSdkHelper(Activity activity) {
        this.activity = activity;
    }

    /** Builds the (empty) frame the ad is shown in. */
    public void init(Activity activity) {
        view = new FrameLayout(activity);
        imageView = new ImageView(activity);
        imageView.setVisibility(View.GONE);
        view.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void initView(Activity activity) {
        init(activity);
    }

    /** Sizes the frame for the ad (see AdViewSize.fit) and registers it with Pangle. */
    public void loadAd(PAGNativeAd ad, int refWidth, int refHeight, int width, int height) {
        if (view == null) {
            init(activity);
        }
        if (ad == null) {
            if (listener != null) {
                listener.onError(-1, "PAGNativeAd is null");
            }
            return;
        }
        int[] size = AdViewSize.fit(activity, refWidth, refHeight, width, height);
        view.setLayoutParams(new ViewGroup.LayoutParams(size[0], size[1]));
        ad.registerViewForInteraction(view, Collections.singletonList(view), new PangleNativeCallback(this));
    }

    /** Shows the ad in a frame of widthPx x heightPx (a mode of -1: the given pixels). */
    public void bindNativeAd(PAGNativeAd ad, int widthMode, int widthPx, int heightMode, int heightPx) {
        loadAd(ad, widthPx, heightPx, widthPx, heightPx);
    }

    /** loadAd for a banner slot: displayMode is its width (0: from the ratio), layoutType its height. */
    public void loadNativeAd(PAGNativeAd ad, int refWidth, int refHeight, int displayMode, int layoutType) {
        loadAd(ad, refWidth, refHeight, displayMode, layoutType);
    }
}
