/*
 * Counts finished cover loads, successful or not, into a one-element array shared by several
 * listeners, and calls onLoad(true) when that count reaches the target.
 */
package com.jalrilio.duanju.other

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 *    desc   : 列表封面预加载的计数回调：每张封面加载完成（成功或失败）计 1，
 *             全部完成（time[0] 达到 times[0]）时回调 onLoad(true)
 *
 * @param time  已完成的张数（一个元素的数组，多个监听共用）
 * @param times 需要预加载的张数
 */
class VodPreloadListener(
    private val time: IntArray,
    private val times: IntArray,
    private val onLoad: (Boolean) -> Unit
) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        countDone()
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        countDone()
        return false
    }

    private fun countDone() {
        time[0] += 1
        // Equality fires once at the exact moment: with a target of 3, the third finished load
        // calls onLoad and any further loads do not. Returning false keeps Glide's normal
        // delivery.
        if (time[0] == times[0]) {
            onLoad(true)
        }
    }
}
