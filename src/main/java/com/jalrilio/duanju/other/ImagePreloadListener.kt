/*
 * Reduces one Glide load to a yes/no callback: onLoad(false) on failure and onLoad(true) when the
 * drawable is ready.
 */
package com.jalrilio.duanju.other

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 *    desc   : 单张图片预加载回调：加载成功回调 onLoad(true)，失败回调 onLoad(false)
 */
class ImagePreloadListener(private val onLoad: (Boolean) -> Unit) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        onLoad(false)
        // Returning false leaves Glide to deliver the error or resource to the target as usual, so
        // the listener only observes.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        onLoad(true)
        return false
    }
}
