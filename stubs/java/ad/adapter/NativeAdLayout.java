// Stand-in for ad.adapter.NativeAdLayout (the ad mediation layer shipped with the com.yk.e SDK), not in this tree.
package ad.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import sg.bigo.ads.api.NativeAd;

/**
 * The view a loaded Bigo native ad is shown in: a frame (container, handed out as adView) with the
 * "Ad" tag (tagView) and a close button (imageView, hidden until the adapter shows it).
 */
public final class NativeAdLayout {
    public final NativeAd nativeAd;
    public FrameLayout container;
    public View adView;
    public TextView tagView;
    public ImageView imageView;

    public NativeAdLayout(Activity activity, NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    /** Builds the layout with the size AdViewSize.fit gives (0 for a side: from the ratio). */
    public void render(Activity activity, int refWidth, int refHeight, int width, int height) {
        int[] size = AdViewSize.fit(activity, refWidth, refHeight, width, height);
        build(activity, size[0], size[1]);
    }

    public void bind(Activity activity, int refWidth, int refHeight, int width, int height) {
        render(activity, refWidth, refHeight, width, height);
    }

    /** Builds the layout widthPx x heightPx (a mode of -1: the given pixels). */
    public void applyLayout(Activity activity, int widthMode, int widthPx, int heightMode, int heightPx) {
        build(activity, widthPx, heightPx);
    }

    private void build(Activity activity, int width, int height) {
        container = new FrameLayout(activity);
        container.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        tagView = new TextView(activity);
        tagView.setText("Ad");
        container.addView(tagView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        imageView = new ImageView(activity);
        imageView.setContentDescription("Close");
        imageView.setVisibility(View.GONE);
        container.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        adView = container;
    }
}
