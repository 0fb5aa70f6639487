// Stand-in for com.yk.e.util.ImageLoader (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.util;

import android.graphics.Bitmap;

/**
 * The SDK's image loader; only its callback is used here.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** Receives the loaded image (null when it could not be loaded). */
    public abstract static class ImageLoadCallBack {
        public abstract void execute(Bitmap bitmap);
    }
}
