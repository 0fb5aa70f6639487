// Stand-in for com.belrenor.image.ImageLoader (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.belrenor.dyn.ImageLoadCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Loads ad images (through Glide) and hands each bitmap to its callback. */
public final class ImageLoader {
    private final Context context;

    private ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ImageLoader getInstance(Context context) {
        return new ImageLoader(context);
    }

    public void load(String url, ImageLoadCallback callback) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                callback.onLoaded(bitmap);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
