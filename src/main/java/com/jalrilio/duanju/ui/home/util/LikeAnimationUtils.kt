/*
 * Drives chained scale and rotation animations on one view through its ViewPropertyAnimator, for
 * like, dislike and pulse feedback. Each step starts one animator run and, in withEndAction,
 * starts the next step, so a sequence such as animateLike is a chain of nested end actions that
 * ends by invoking the optional caller callback. The entry points first cancel the view's
 * animator, which also drops any pending end action, so an older chain stops and its callback
 * never fires. Many members are one-line aliases that forward the same arguments to another step.
 */
package com.jalrilio.duanju.ui.home.util

import android.view.View
import android.view.animation.OvershootInterpolator

class LikeAnimationUtils {
    companion object {
        /**
         * Cancels whatever the view's animator is running, then invokes the callback at once on
         * the calling thread; a null callback only cancels.
         */
        fun cancelAndFinish(view: View, pendingCallback: (() -> Unit)?) {
            view.animate().cancel()
            invokeIfPresent(pendingCallback)
        }

        fun bounceOvershoot(view: View, pendingCallback: (() -> Unit)?) {
            val overshootInterpolator = OvershootInterpolator()

            // Scales up to 1.2 while turning rotation back to 0 over 300 ms; the overshoot
            // interpolator carries the scale briefly past 1.2 before it settles, then resetScale
            // returns to 1.0 in 150 ms and runs the callback.
            view.animate()
                .scaleX(1.2f)
                .scaleY(1.2f)
                .rotation(0f)
                .setInterpolator(overshootInterpolator)
                .setDuration(300)
                .withEndAction {
                    resetScaleWithCallback(view, pendingCallback)
                }
                .start()
        }

        fun runCallbackNullable(callback: (() -> Unit)?) {
            invokeIfPresent(callback)
        }

        /**
         * pulseLoop re-enters the loop through this alias, which goes straight to pulseSmall.
         */
        fun startPulse(view: View) {
            pulseSmall(view)
        }

        fun cancelAndRun(view: View, callback: (() -> Unit)?) {
            view.animate().cancel()
            runIfNotNull(callback)
        }

        fun restoreScaleSimple(view: View, pendingCallback: (() -> Unit)?) {
            restoreScale(view,pendingCallback)
        }

        /**
         * 恢复原始大小后再放大
         */
        fun returnToEnlarge(view: View, pendingCallback: (() -> Unit)?) {
            // Goes from any current scale (1.3 when reached from scaleUpCancel) to 1.0 in 150 ms,
            // then enlargeScale bounces to 1.2 and back in 200 ms; from scaleUpCancel the callback
            // comes after about 500 ms.
            view.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(150)
                .withEndAction {
                    enlargeScale(view, pendingCallback)
                }
                .start()
        }

        fun rotateScale(view: View, pendingCallback: (() -> Unit)?) {
            rotateAndRun(view, pendingCallback)
        }

        fun bounceThenRun(view: View, pendingCallback: (() -> Unit)?) {
            // Unlike enlargeAndRun, this skips the return to 1.0 and starts the 1.2 bounce from
            // whatever scale the view has now.
            enlargeScale(view, pendingCallback)
        }

        fun cancelScale(view: View, pendingCallback: (() -> Unit)?) {
            cancelAndRun(view, pendingCallback)
        }

        fun runCallback(pendingCallback: (() -> Unit)?) {
            invokeIfPresent(pendingCallback)
        }

        fun enlargeAndRun(view: View, pendingCallback: (() -> Unit)?) {
            returnToEnlarge(view, pendingCallback)
        }

        fun cancelSimple(view: View, pendingCallback: (() -> Unit)?) {
            cancelAndFinish(view, pendingCallback)
        }

        fun overshootScale(view: View, pendingCallback: (() -> Unit)?) {
            bounceOvershoot(view, pendingCallback)
        }

        /**
         * 放大动画
         */
        fun enlargeScale(view: View, pendingCallback: (() -> Unit)?) {
            view.animate()
                .scaleX(1.2f)  // 放大到 1.2 倍
                .scaleY(1.2f)
                .setDuration(100)
                .withEndAction {
                    // 放大后缩回并执行回调
                    scaleBackAndRun(view, pendingCallback)
                }
                .start()
        }

        fun startPulseSimple(view: View) {
            startPulse(view)
        }

        fun resetScaleWithCallback(view: View, pendingCallback: (() -> Unit)?) {
            resetScale(view, pendingCallback)
        }

        /**
         * 执行回调
         */
        fun runOptional(action: (() -> Unit)?) {
            runCallbackNullable(action)
        }

        /**
         * 脉冲动画（持续闪烁效果）
         */
        fun pulseSmall(view: View) {
            // Cancelling first drops the previous step's end action, so only one loop keeps
            // chaining; one cycle is 0.85 over 400 ms then 1.0 over 400 ms, repeating every 800
            // ms.
            view.animate().cancel()
            view.animate()
                .scaleX(0.85f)  // 缩小到 0.85 倍
                .scaleY(0.85f)
                .setDuration(400)
                .withEndAction {
                    // 缩小后放大回原始大小
                    pulseLoop(view)
                }
                .start()
        }

        // ============ 辅助方法 ============

        /**
         * 缩小并执行回调
         */
        fun scaleBackAndRun(view: View, pendingCallback: (() -> Unit)?) {
            // Returns to 1.0 in 100 ms; after enlargeScale this completes a 200 ms 1.0 to 1.2 to
            // 1.0 bounce before the callback.
            view.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(100)
                .withEndAction {
                    // 缩小后执行回调
                    runIfNotNull(pendingCallback)
                }
                .start()
        }

        /**
         * 脉冲循环（循环闪烁）
         */
        fun pulseLoop(view: View) {
            // Its end action calls startPulse, which goes back to pulseSmall, so the loop has no
            // exit other than a cancel on the view's animator, after which no end action runs.
            view.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(400)
                .withEndAction {
                    // 放大后继续循环
                    startPulse(view)
                }
                .start()
        }

        /**
         * 执行回调（防空处理）
         */
        fun runIfNotNull(callback: (() -> Unit)?) {
            callback?.invoke()
        }

        /**
         * 恢复原始大小
         */
        fun restoreScale(view: View, pendingCallback: (() -> Unit)?) {
            // Returns to 1.0 in 200 ms, then cancelAndRun cancels any other running animation and
            // runs the callback; animateLike's not-liked branch ends here.
            view.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(200)
                .withEndAction {
                    // 恢复后执行回调
                    cancelAndRun(view, pendingCallback)
                }
                .start()
        }

        /**
         * 重置动画状态
         */
        fun resetScale(view: View, pendingCallback: (() -> Unit)?) {
            view.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(150)
                .withEndAction {
                    // 重置后执行回调
                    runCallbackNullable(pendingCallback)
                }
                .start()
        }

        /**
         * 执行回调（检查非空）
         */
        fun invokeIfPresent(callback: (() -> Unit)?) {
            // Behaves like runIfNotNull; every chain that takes a callback ends in one of the two,
            // so a null callback just ends the chain.
            callback?.invoke()
        }

        /**
         * 恢复到原始大小
         */
        fun shrinkSimple(view: View, pendingCallback: (() -> Unit)?) {
            shrinkAndReset(view, pendingCallback)
        }

        /**
         * 恢复到原始大小并执行回调
         */
        fun shrinkAndReset(view: View, pendingCallback: (() -> Unit)?) {
            // Same 200 ms return to 1.0 as restoreScale, but it ends through cancelSimple; the
            // callback timing is the same.
            view.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(200)
                .withEndAction {
                    // 恢复后执行回调
                    cancelSimple(view, pendingCallback)
                }
                .start()
        }

        /**
         * 恢复原始大小并继续脉冲循环
         */
        fun pulseOnce(view: View) {
            // Starts from the return-to-1.0 half of the pulse, which then runs on into the same
            // endless loop.
            pulseLoop(view)
        }

        /**
         * 旋转缩放动画
         */
        fun rotateAndRun(view: View, pendingCallback: (() -> Unit)?) {
            // Brings scale to 1.0 and rotation to 0 together in 150 ms; after animateDislike's
            // second branch this unwinds the -90 degree turn.
            view.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .rotation(0f)
                .setDuration(150)
                .withEndAction {
                    runCallbackNullable(pendingCallback)
                }
                .start()
        }

        /**
         * 缩放到最大后回缩并执行回调
         */
        fun scaleUpCancel(view: View, pendingCallback: (() -> Unit)? = null) {
            // 第1步：取消之前的动画
            view.animate().cancel()

            // 第2步：放大到 1.3 倍
            view.animate()
                .scaleX(1.3f)
                .scaleY(1.3f)
                .setDuration(150)
                .withEndAction {
                    // 第3步：放大后回缩再弹动
                    returnToEnlarge(view, pendingCallback)
                }
                .start()
        }

        /**
         * 缩小并执行回调
         */
        fun scaleBack(view: View, pendingCallback: (() -> Unit)?) {
            scaleBackAndRun(view,pendingCallback)
        }



        /**
         *点赞效果
         */
        @JvmStatic
        fun animateLike(view: View, isLiked: Boolean, pendingCallback: (() -> Unit)? = null) {

            // Cancelling drops the pending end action of any earlier chain or pulse on this view,
            // so its callback does not run and cannot overlap this one.
            view.animate().cancel()

            // Both branches animate the same way, 0.6 in 200 ms then back to 1.0 in 200 ms, so the
            // callback runs about 400 ms after the call; they differ only in which helper ends the
            // chain.
            if (isLiked) {

                view.animate()
                    .scaleX(0.6f)
                    .scaleY(0.6f)
                    .setDuration(200)
                    .withEndAction {

                        shrinkAndReset(view, pendingCallback)
                    }
                    .start()
            } else {

                view.animate()
                    .scaleX(0.6f)
                    .scaleY(0.6f)
                    .setDuration(200)
                    .withEndAction {

                        restoreScale(view,pendingCallback)
                    }
                    .start()
            }
        }

        /**
         * 点踩效果
         */
        fun animateDislike(view: View, isDisliked: Boolean, pendingCallback: (() -> Unit)? = null) {
            // As in animateLike, the cancel stops any earlier chain on the view before this one
            // starts, and that chain's callback is skipped.
            view.animate().cancel()

            if (isDisliked) {
                // Half turn press: scale 0.5 and rotation 180 in 200 ms, then the overshoot bounce
                // to 1.2 with rotation back to 0 in 300 ms and a 150 ms reset to 1.0, so the
                // callback comes after about 650 ms.
                view.animate()
                    .scaleX(0.5f)
                    .scaleY(0.5f)
                    .rotation(180f)
                    .setDuration(200)
                    .withEndAction {

                        overshootScale(view, pendingCallback)
                    }
                    .start()
            } else {

                // Shrinks to 0.8 while turning to -90 degrees in 200 ms, then rotateAndRun
                // restores 1.0 and 0 degrees in 150 ms, about 350 ms before the callback.
                view.animate()
                    .scaleX(0.8f)
                    .scaleY(0.8f)
                    .rotation(-90f)
                    .setDuration(200)
                    .withEndAction {
                        rotateScale(view, pendingCallback)
                    }
                    .start()
            }
        }
    }
}
