// Stand-in for com.yk.e.pl.OktVideoView (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry: a plain container.
package com.yk.e.pl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view an ad video plays in; here a plain FrameLayout, as no video is rendered.
 */
public class OktVideoView extends FrameLayout {
    public OktVideoView(Context context) {
        super(context);
    }

    public OktVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
