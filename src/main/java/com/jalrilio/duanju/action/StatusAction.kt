/*
 * Default methods that drive a page's status layout. Each method asks getStatusLayout() afresh and
 * does nothing when it returns null. Loading shows an animation with an empty hint and no retry
 * listener. Empty and error both go through showLayout: the resource-id overload resolves the icon
 * and text against the layout's own context and then hands off to the Drawable overload, which
 * sets icon, hint and listener together. showComplete hides the layout only while it is showing.
 */
package com.jalrilio.duanju.action

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.jalrilio.duanju.R
import com.jalrilio.duanju.widget.StatusLayout

/**
 *    desc   : 状态布局意图：页面通过 [getStatusLayout] 给出自己的 [StatusLayout]
 */
interface StatusAction {

    /**
     * 获取状态布局
     */
    fun getStatusLayout(): StatusLayout?

    /**
     * 显示加载中（Lottie 动画）
     */
    fun showLoading(@RawRes id: Int = R.raw.loading) {
        // The layout is shown before the animation is set, and the hint and retry listener are
        // reset, so an earlier empty or error state's text and retry action do not carry over.
        val layout = getStatusLayout() ?: return
        layout.show()
        layout.setAnimResource(id)
        layout.setHint("")
        layout.setOnRetryListener(null)
    }

    /**
     * 显示加载完成（隐藏状态布局）
     */
    fun showComplete() {
        val layout = getStatusLayout() ?: return
        // Returns early when the layout is not showing, so hide() is only called on a visible
        // layout.
        if (!layout.isShow()) {
            return
        }
        layout.hide()
    }

    /**
     * 显示空数据
     */
    fun showEmpty() {
        showLayout(R.drawable.status_empty_ic, R.string.status_layout_no_data, null)
    }

    /**
     * 显示错误提示和重试按钮。messageId 为 0 时按网络状态显示网络错误或请求失败
     */
    fun showError(listener: StatusLayout.OnRetryListener?, @StringRes messageId: Int = 0) {
        // A non-zero messageId skips the network check and shows that message with the error icon.
        // With 0 the choice depends on connectivity: connected gives the request-failed text,
        // otherwise the network icon and text.
        val layout = getStatusLayout() ?: return
        if (messageId != 0) {
            showLayout(R.drawable.status_error_ic, messageId, listener)
            return
        }
        val manager = ContextCompat.getSystemService(layout.context, ConnectivityManager::class.java)
        // connected is false when the service or the active network is missing, so both cases fall
        // to the network-error branch.
        @Suppress("DEPRECATION")
        val connected = manager?.activeNetworkInfo?.isConnected == true
        if (connected) {
            showLayout(R.drawable.status_error_ic, R.string.status_layout_error_request, listener)
        } else {
            showLayout(R.drawable.status_network_ic, R.string.status_layout_error_network, listener)
        }
    }

    /**
     * 显示自定义提示
     */
    fun showLayout(@DrawableRes iconId: Int, @StringRes textId: Int, listener: StatusLayout.OnRetryListener?) {
        // Both resource ids are resolved through the status layout's context; a missing layout
        // returns before any lookup.
        val layout = getStatusLayout() ?: return
        val context: Context = layout.context
        showLayout(ContextCompat.getDrawable(context, iconId), context.getString(textId), listener)
    }

    /**
     * Shows the layout first, then sets icon, hint and listener; passing null sets no retry
     * action.
     */
    fun showLayout(drawable: Drawable?, hint: CharSequence?, listener: StatusLayout.OnRetryListener?) {
        val layout = getStatusLayout() ?: return
        layout.show()
        layout.setIcon(drawable)
        layout.setHint(hint)
        layout.setOnRetryListener(listener)
    }
}
