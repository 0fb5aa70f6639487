/*
 * Overlay for loading, empty and error states inside a FrameLayout. show() inflates it on first
 * use and adds it last, so it draws above earlier children and, being clickable, takes their
 * touches. setIcon, setHint and setAnimResource do nothing until show() has created it, so call
 * show() first. show() and setOnRetryListener hide the retry button when no listener is set.
 */
package com.jalrilio.duanju.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.jalrilio.duanju.R

/**
 *    desc   : 状态布局：盖在内容上显示加载中、空数据、请求失败（可重试）等提示，完成后隐藏
 */
class StatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** 重试监听 */
    fun interface OnRetryListener {
        fun onRetry(layout: StatusLayout)
    }

    /** 提示布局，第一次显示时创建 */
    private var mainLayout: ViewGroup? = null
    private var iconView: LottieAnimationView? = null
    private var hintView: TextView? = null
    private var retryView: TextView? = null

    private var listener: OnRetryListener? = null

    /**
     * 显示提示布局
     */
    fun show() {
        if (mainLayout == null) {
            initLayout()
        }
        // When already visible, retry visibility is not recomputed here; setOnRetryListener
        // updates it while shown.
        if (isShow()) {
            return
        }
        retryView?.visibility = if (listener == null) View.GONE else View.VISIBLE
        mainLayout?.visibility = View.VISIBLE
    }

    /**
     * 隐藏提示布局
     */
    fun hide() {
        if (!isShow()) {
            return
        }
        // The animation stays stopped after a later show(); setAnimResource starts it again.
        iconView?.cancelAnimation()
        mainLayout?.visibility = View.GONE
    }

    fun isShow(): Boolean {
        return mainLayout?.visibility == View.VISIBLE
    }

    fun setIcon(@DrawableRes id: Int) {
        setIcon(ContextCompat.getDrawable(context, id))
    }

    fun setIcon(drawable: Drawable?) {
        val view = iconView ?: return
        // A running animation is stopped before the static drawable is set.
        if (view.isAnimating) {
            view.cancelAnimation()
        }
        view.setImageDrawable(drawable)
    }

    fun setHint(@StringRes id: Int) {
        setHint(resources.getString(id))
    }

    fun setHint(text: CharSequence?) {
        val view = hintView ?: return
        view.text = text ?: ""
    }

    /**
     * 以 Lottie 动画（raw 资源）作为图标并循环播放
     */
    fun setAnimResource(@RawRes id: Int) {
        val view = iconView ?: return
        view.setAnimation(id)
        // Loops without end; playback starts only if it is not already running, so repeated calls
        // don't restart it.
        view.repeatCount = LottieDrawable.INFINITE
        if (!view.isAnimating) {
            view.playAnimation()
        }
    }

    /**
     * 设置重试监听，为 null 时不显示重试按钮
     */
    fun setOnRetryListener(listener: OnRetryListener?) {
        this.listener = listener
        if (isShow()) {
            retryView?.visibility = if (listener == null) View.GONE else View.VISIBLE
        }
    }

    private fun initLayout() {
        // Inflated with attachToRoot false and added below, so addView applies the layout's own
        // parameters.
        val layout = LayoutInflater.from(context).inflate(R.layout.widget_status_layout, this, false) as ViewGroup
        iconView = layout.findViewById(R.id.iv_status_icon)
        hintView = layout.findViewById(R.id.iv_status_text)
        retryView = layout.findViewById(R.id.iv_status_retry)
        // The listener is read at click time, so a later setOnRetryListener takes effect without
        // rebinding.
        retryView?.setOnClickListener { listener?.onRetry(this) }
        layout.visibility = View.GONE
        // 提示布局盖在内容之上，并拦截对下面内容的点击
        layout.isClickable = true
        mainLayout = layout
        addView(layout)
    }
}
