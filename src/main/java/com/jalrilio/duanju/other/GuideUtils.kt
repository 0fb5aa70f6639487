/*
 * Shows a one-time swipe hint over an activity's content: a full-screen overlay with a hand and
 * two arrows animated in a loop. The overlay is removed on the first touch or after three seconds,
 * and the spKey flag in SPUtils then marks it as shown. showSwipeGuide checks the activity, the
 * fragment's visibility and the flag, then posts to the UI thread and waits 500 ms before
 * showGuideView builds the overlay. A view tag stops a second copy from appearing on the same
 * page.
 */
package com.jalrilio.duanju.other

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.jalrilio.duanju.R

object GuideUtils {
    fun showSwipeGuide(activity: Activity?, spKey: String, fragment: Fragment? = null) {
        MLog.infoTagged("wangyi", "调用 showSwipeGuide spKey: $spKey")
        // The activity state is checked again in showGuideView because the activity can finish
        // during the 500 ms delay.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            MLog.logWithLevel(3, "wangyi", "showSwipeGuide 失败：activity状态不对")
            return
        }

        // When a fragment is given, it must be resumed, have a true user-visible hint and not be
        // hidden; a null fragment skips this check.
        if (fragment != null && (!fragment.isResumed || !fragment.userVisibleHint || fragment.isHidden)) {
            MLog.logWithLevel(3, "wangyi", "showSwipeGuide 失败：当前Fragment不可见")
            return
        }

        val launchCount = SPUtils.getInstance().getInt("launch_count", 0)
        MLog.logWithLevel(3, "wangyi", "showSwipeGuide launchCount: $launchCount")
        // The flag is set only when an overlay is dismissed, so a guide that never appeared is
        // tried again on later calls.
        if (SPUtils.getInstance().getBoolean(spKey, false)) {
            MLog.logWithLevel(3, "wangyi", "showSwipeGuide 失败：该位置已经展示过了")
            return
        }

        // runOnUiThread runs the block at once if already on the main thread and queues it
        // otherwise; the decorView post then adds 500 ms.
        activity.runOnUiThread {
            postShowSwipeGuide(activity, spKey)
        }

    }

    private fun postShowSwipeGuide(activity: Activity, spKey: String) {
        activity.window.decorView.postDelayed({
            showGuideView(activity, spKey)
        }, 500L)
    }


    private fun showGuideView(activity: Activity, spKey: String) {
        try {
            if (activity.isFinishing || activity.isDestroyed) return
            val contentView = activity.findViewById<ViewGroup>(android.R.id.content)

            // Two quick calls can both pass the flag check, and this tag lookup keeps only the
            // first overlay.
            if (contentView.findViewWithTag<View>("swipe_guide_tag") != null) {
                MLog.infoTagged("wangyi", "showSwipeGuide 失败：当前页面已经有引导层了")
                return
            }

            val inflater = LayoutInflater.from(activity)
            // The content view is passed as parent only to resolve layout params without
            // attaching; the view is added further down with MATCH_PARENT.
            val guideView = inflater.inflate(R.layout.layout_swipe_guide, contentView, false)
            guideView.tag = "swipe_guide_tag"

            MLog.infoTagged("wangyi", "showSwipeGuide 成功：正在添加View")


            val vgAnimContainer = guideView.findViewById<FrameLayout>(R.id.fl_anim_container)
            val ivArrowUp = guideView.findViewById<ImageView>(R.id.iv_arrow_up)
            val ivArrowDown = guideView.findViewById<ImageView>(R.id.iv_arrow_down)
            val ivHand = guideView.findViewById<ImageView>(R.id.iv_hand)

            // 基础移动距离
            val moveDistance = ConvertUtils.dp2px(55f).toFloat()

            // 关键时间片：
            // 0.0 - 0.2: 手指上移
            // 0.2 - 0.65: 手指下滑
            // 0.65 - 1.0: 回到原位
            val startMove = 0.2f
            // With the 1500 ms cycle, 0.2 and 0.65 fall at 300 ms and 975 ms. The hand moves from
            // 0 to -55dp (up) by 300 ms, to +55dp by 975 ms, and back to 0 at 1500 ms.
            val endMove = 0.65f

            // 1. 手指动画：
            val handAnim = ObjectAnimator.ofPropertyValuesHolder(
                ivHand,
                android.animation.PropertyValuesHolder.ofKeyframe(
                    "translationY",
                    android.animation.Keyframe.ofFloat(0f, 0f),
                    android.animation.Keyframe.ofFloat(startMove, -moveDistance),
                    android.animation.Keyframe.ofFloat(endMove, moveDistance),
                    android.animation.Keyframe.ofFloat(1f, 0f)
                )
            )

            // 2. 箭头动画：
            val arrowUpAnim = ObjectAnimator.ofPropertyValuesHolder(
                ivArrowUp,
                android.animation.PropertyValuesHolder.ofKeyframe(
                    "translationY",
                    android.animation.Keyframe.ofFloat(0f, 0f),
                    android.animation.Keyframe.ofFloat(startMove, -moveDistance / 3f),
                    android.animation.Keyframe.ofFloat(endMove, 0f),
                    android.animation.Keyframe.ofFloat(1f, 0f)
                )
            )
            // The arrows travel a third of the hand's distance, about 18.3dp for 55dp. The up
            // arrow peaks at 0.2 and is back by 0.65; the down arrow peaks at 0.65 and is back by
            // 1.0.
            val arrowDownAnim = ObjectAnimator.ofPropertyValuesHolder(
                ivArrowDown,
                android.animation.PropertyValuesHolder.ofKeyframe(
                    "translationY",
                    android.animation.Keyframe.ofFloat(0f, 0f),
                    android.animation.Keyframe.ofFloat(startMove, 0f),
                    android.animation.Keyframe.ofFloat(endMove, moveDistance / 3f),
                    android.animation.Keyframe.ofFloat(1f, 0f)
                )
            )

            // 统一启动
            val animators = listOf(handAnim, arrowUpAnim, arrowDownAnim)
            // All three share the same duration and linear timing, so their fractions stay in
            // step, and INFINITE repeat keeps them running until cancelled.
            animators.forEach { anim ->
                anim.duration = 1500L
                anim.repeatCount = ValueAnimator.INFINITE
                anim.interpolator = LinearInterpolator()
                anim.start()
            }

            // 按下或滑动时立刻移除引导层
            guideView.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                    // Cancels the endless animators, removes the overlay and sets the flag;
                    // passing false to SPUtils saves with apply rather than commit.
                    animators.forEach { it.cancel() }
                    contentView.removeView(guideView)
                    SPUtils.getInstance().put(spKey, true, false)
                }
                false // 返回 false，让下层视图依然收到事件
            }

            // 添加
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            contentView.addView(guideView, params)

            // bringToFront and a high elevation keep the overlay above siblings that were added to
            // the content view earlier.
            guideView.bringToFront()
            guideView.elevation = 100f

            // 3秒后自动移除
            guideView.postDelayed({
                // The parent check skips this step when a touch has already removed the overlay,
                // so removal and the flag write happen once per overlay.
                if (guideView.parent != null) {
                    animators.forEach { it.cancel() }
                    contentView.removeView(guideView)
                    SPUtils.getInstance().put(spKey, true, false)
                }
            }, 3000L)

        } catch (e: Exception) {
            // Any failure while building the overlay is logged and swallowed, and the flag stays
            // unset, so the guide can be tried again.
            e.printStackTrace()
            MLog.infoTagged("wangyi", "showSwipeGuide 异常：${e.message}")
        }
    }
}
