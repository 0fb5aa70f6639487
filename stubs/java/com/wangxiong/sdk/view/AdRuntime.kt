// Stand-in for the com.wangxiong.sdk ad SDK (no registry serves it): what its loaders share; the SDK has no class of this name.
package com.wangxiong.sdk.view

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The main-thread handler the ad callbacks are posted on, the debug log, and the plain views that
 * stand for ads.
 */
internal object AdRuntime {
    /** onAdFail code when an ad is shown before it loaded or a second time. */
    const val CODE_NOT_READY = -2

    var debug = false

    fun post(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post(action)
    }

    fun log(message: String) {
        if (debug) {
            Log.d("WxSDK", message)
        }
    }

    /**
     * A native ad: an "Ad" label (a tap on it is an ad click) and a "Close" button that takes the
     * view off the screen. onShow runs when the view is first attached to a window.
     */
    fun nativeView(context: Context, onShow: () -> Unit, onClick: () -> Unit, onClose: () -> Unit): View {
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER_VERTICAL
        layout.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE))
        layout.setPadding(padding, padding, padding, padding)
        val label = TextView(context)
        label.text = "Ad"
        label.setTextColor(Color.rgb(0x33, 0x33, 0x33))
        label.setOnClickListener { onClick() }
        val close = TextView(context)
        close.text = "Close"
        close.setTextColor(Color.rgb(0x19, 0x4D, 0xB3))
        close.setPadding(padding, 0, 0, 0)
        close.setOnClickListener {
            (layout.parent as? ViewGroup)?.removeView(layout)
            onClose()
        }
        layout.addView(label, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        layout.addView(close)
        layout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            private var shown = false

            override fun onViewAttachedToWindow(v: View) {
                if (!shown) {
                    shown = true
                    onShow()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
        return layout
    }

    /** A splash ad: an "Ad" label filling the screen. */
    fun splashView(context: Context): View {
        val view = TextView(context)
        view.text = "Ad"
        view.gravity = Gravity.CENTER
        view.setTextColor(Color.rgb(0x33, 0x33, 0x33))
        view.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE))
        return view
    }
}
