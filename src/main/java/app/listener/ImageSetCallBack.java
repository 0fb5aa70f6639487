/*
 * Image loader callback that puts the loaded bitmap into a reward video activity's image view. The
 * constructor takes a RewardVideoActivity but stores it as a BaseVideoActivity, and the imageView
 * field it uses comes from that base type.
 */
package app.listener;

import android.graphics.Bitmap;

import com.yk.e.activity.BaseVideoActivity;
import com.yk.e.activity.RewardVideoActivity;
import com.yk.e.util.ImageLoader;

public final class ImageSetCallBack extends ImageLoader.ImageLoadCallBack
{
    public final BaseVideoActivity activity;

    public ImageSetCallBack(RewardVideoActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void execute(Bitmap bitmap)
    {
        activity.imageView.setImageBitmap(bitmap);
    }
}
