/*
 * Plain holder of public fields for a native ad's root view, NativeAd, ad container and
 * self-render layout, all left for callers to assign.
 */
package ad.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.secmtp.sdk.nativead.api.ATNativeAdView;
import com.secmtp.sdk.nativead.api.NativeAd;

public final class NativeViewHolder {
    public final String TAG = "ll\u4e28L1ii";

    public View rootView;

    public NativeAd nativeAd;
    public ATNativeAdView adContainer;
    public LinearLayout selfRenderView;

    public NativeViewHolder(Activity activity) {
    }
}
