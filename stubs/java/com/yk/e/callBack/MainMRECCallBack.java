// Stand-in for com.yk.e.callBack.MainMRECCallBack (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.callBack;

import android.view.View;

/**
 * Events of an MREC (medium rectangle) ad; onAdLoaded hands over the view to show.
 */
public interface MainMRECCallBack extends MainAdCallBack {
    void onAdLoaded(View view);
}
