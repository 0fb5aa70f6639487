/*
 * Shows a guide badge (background image, icon and text) with an enter animation, then rocks the
 * content container back and forth in a loop until stopped. startEnterAnimation sets the running
 * flag and plays a set in which the background scales and fades in while the icon and text fade in
 * and slide up. When that set ends, loopRunnable is posted, and each rotation reposts it after
 * interval. Every callback checks running, so stopAnimations (also called on detach) breaks the
 * loop by clearing the flag, removing pending posts and cancelling both animators.
 */
package com.jalrilio.duanju.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.jalrilio.duanju.R

class TaskGuideAnimView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val bgImageView: ImageView
    private val guideText: TextView
    private val iconView: ImageView
    private val containerView: View

    private var showAnimatorSet: AnimatorSet? = null
    private var rotateAnimator: ObjectAnimator? = null
    /**
     * Set only by startEnterAnimation and cleared by stopAnimations; end listeners and
     * startRotation check it so nothing restarts after a stop.
     */
    private var running = false

    /**
     * Kept as a single instance so removeCallbacks in stopAnimations removes the exact runnable
     * that was posted.
     */
    private val loopRunnable = Runnable { startRotation() }

    // Extra delay before the first rotation once the enter animation has finished
    var loopStartDelay: Long = 0
    /**
     * Peak tilt in degrees, applied both ways.
     */
    var rotationAngle: Float = 10f
    /**
     * Each rotation runs twice this value: with the default 500, one swing cycle takes 1000 ms.
     */
    var rotateDuration: Long = 500
    var interval: Long = 2000

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_task_guide_anim_view, this, true)
        bgImageView = findViewById(R.id.iv_guide_bg)
        guideText = findViewById(R.id.tv_guide_text)
        iconView = findViewById(R.id.iv_guide_icon)
        containerView = findViewById(R.id.ll_guide_container)
        contentDescription = context.getString(R.string.task_guide_anim_desc)
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * v runs from 0 to 1 and drives alpha directly, while the offset shrinks from 20 px to 0; at v
     * = 0.5 both views are half visible and 10 px low.
     */
    private fun onFadeUpdate(anim: ValueAnimator) {
        val v = anim.animatedValue as Float
        iconView.alpha = v
        guideText.alpha = v
        val ty = (1 - v) * 20f
        iconView.translationY = ty
        guideText.translationY = ty
    }


    /**
     * Keyframes swing from 0 to +rotationAngle at a quarter, to -rotationAngle at three quarters,
     * and back to 0. With the defaults, the peak is +10° at 250 ms and -10° at 750 ms, ending at
     * 1000 ms.
     */
    private fun startRotation() {
        if (!running) return
        val keyframes = PropertyValuesHolder.ofKeyframe(
            "rotation",
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.25f, rotationAngle),
            Keyframe.ofFloat(0.75f, -rotationAngle),
            Keyframe.ofFloat(1f, 0f)
        )

        rotateAnimator = ObjectAnimator.ofPropertyValuesHolder(containerView, keyframes).apply {
            duration = rotateDuration * 2
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // cancel() also triggers onAnimationEnd; since stopAnimations clears running
                    // first, no new cycle is posted.
                    if (running) postDelayed(loopRunnable, interval)
                }
            })
            start()
        }
    }

    fun setIconResource(resId: Int) {
        iconView.setImageResource(resId)
    }

    fun loadIconUrl(url: String) {
        Glide.with(context)
            .load(url)
            .into(iconView)
    }


    fun startEnterAnimation() {
        // A second call while running is ignored; stopAnimations must be called before the
        // animation can replay.
        if (running) return
        running = true

        // Start values are set before the animators start, so the first frame does not flash the
        // views at full size.
        bgImageView.apply {
            scaleX = 0f
            scaleY = 0f
            alpha = 0f
        }

        val bgAnimSet = ObjectAnimator.ofPropertyValuesHolder(
            bgImageView,
            PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 0f, 1f),
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        ).setDuration(300)

        iconView.alpha = 0f
        guideText.alpha = 0f
        iconView.translationY = 20f
        guideText.translationY = 20f

        // Starts 200 ms in and lasts 300 ms, so the whole set ends at 500 ms, after the 300 ms
        // background animation.
        val fadeAnim = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            startDelay = 200
            addUpdateListener { onFadeUpdate(it) }
        }

        showAnimatorSet = AnimatorSet().apply {
            playTogether(bgAnimSet, fadeAnim)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The first rotation begins loopStartDelay + 500 ms after the set ends; with
                    // the defaults that is 500 ms.
                    if (running) postDelayed(loopRunnable, loopStartDelay + 500)
                }
            })
            start()
        }
    }

    fun stopAnimations() {
        // Cleared before the cancels below so their end listeners see running as false.
        running = false
        removeCallbacks(loopRunnable)
        showAnimatorSet?.cancel()
        showAnimatorSet = null
        rotateAnimator?.cancel()
        rotateAnimator = null
        // A rotation cancelled mid-swing would otherwise leave the container tilted.
        containerView.rotation = 0f
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimations()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The pivot is placed at the horizontal center and bottom edge of this view's size, so the
        // container rocks from its base.
        containerView.pivotX = w / 2f
        containerView.pivotY = h.toFloat()
    }

    fun setGuideText(text: String) {
        guideText.text = text
        // Replaces the accessibility description set in init with the visible text.
        contentDescription = text
    }
}
