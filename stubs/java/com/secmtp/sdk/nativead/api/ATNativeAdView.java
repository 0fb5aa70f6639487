// Stand-in for com.secmtp.sdk.nativead.api.ATNativeAdView (TopOn/AnyThink SDK under a renamed root), not served by any registry: a plain container.
package com.secmtp.sdk.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container a native ad is rendered in; here a plain FrameLayout.
 */
public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
    }

    public ATNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
