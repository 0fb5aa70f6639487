package app.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.yk.e.activity.BaseVideoActivity;
import com.yk.e.activity.RewardVideoActivity;
import com.yk.e.util.ImageLoader;

/**
 * Image-load callback for the reward video screen that shows the poster and backdrop views when a
 * bitmap arrives and hides both when it is null. In either case both views receive the bitmap.
 */
public final class VideoImageCallback extends ImageLoader.ImageLoadCallBack {
    public final BaseVideoActivity activity;

    public VideoImageCallback(RewardVideoActivity rewardVideoActivity) {
        this.activity = rewardVideoActivity;
    }

    @Override
    public final void execute(Bitmap bitmap) {
        if (bitmap != null) {
            this.activity.posterView.setVisibility(View.VISIBLE);
            this.activity.backdropView.setVisibility(View.VISIBLE);
        } else {
            this.activity.posterView.setVisibility(View.GONE);
            this.activity.backdropView.setVisibility(View.GONE);
        }
        // Setting a null bitmap here also clears any image shown earlier.
        this.activity.posterView.setImageBitmap(bitmap);
        this.activity.backdropView.setImageBitmap(bitmap);
    }
}
