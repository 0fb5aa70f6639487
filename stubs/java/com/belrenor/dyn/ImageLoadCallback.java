// Stand-in for com.belrenor.dyn.ImageLoadCallback (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.dyn;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Puts a loaded image into its view (adType is the ad type it was loaded for, -1 for any). */
public class ImageLoadCallback {
    public final DynamicViewHelper helper;
    public final int adType;
    public final ImageView target;

    public ImageLoadCallback(DynamicViewHelper helper, int adType, ImageView target) {
        this.helper = helper;
        this.adType = adType;
        this.target = target;
    }

    public void onLoaded(Bitmap bitmap) {
        target.setImageBitmap(bitmap);
    }
}
