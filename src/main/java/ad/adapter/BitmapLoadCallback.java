/*
 * Shows a bitmap loaded by ImageLoader in the host helper's imageView; a null result is ignored
 * and the view keeps its content.
 */
package ad.adapter;

import android.graphics.Bitmap;

import com.yk.e.util.ImageLoader;

public final class BitmapLoadCallback extends ImageLoader.ImageLoadCallBack {

    public final AdSdkHelper host;

    public BitmapLoadCallback(AdSdkHelper host) {
        this.host = host;
    }

    @Override
    public void execute(Bitmap bitmap) {
        if (bitmap != null) {
            host.imageView.setImageBitmap(bitmap);
        }
    }
}
