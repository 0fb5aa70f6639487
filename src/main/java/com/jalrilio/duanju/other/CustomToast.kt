/*
 * Builds a Toast from the custom_toast layout, fills in its text and icon, and shows it centered
 * for the long duration.
 */
package com.jalrilio.duanju.other

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.jalrilio.duanju.R

object CustomToast {
    /**
     * 显示自定义 Toast。
     * @param context 应用上下文。
     * @param message 要显示的提示消息文本，将在 Toast 中呈现。
     * @param iconResId 图标资源 ID，默认为金币图标。
     */
    fun showToast(context: Context?, message: String?, iconResId: Int = R.drawable.icon_task_coin) {
        val inflater = LayoutInflater.from(context)
        // Inflated with a null root, so the root element's XML layout params are not applied, and
        // the view is handed to the Toast.
        val layout = inflater.inflate(R.layout.custom_toast, null)

        val textView = layout.findViewById<TextView>(R.id.toast_text)
        textView.text = message

        val imageView = layout.findViewById<ImageView>(R.id.toast_image)
        imageView.setImageResource(iconResId)

        val toast = Toast(context)
        toast.duration = Toast.LENGTH_LONG
        toast.view = layout

        // Zero x and y offsets place the toast at the exact screen center.
        toast.setGravity(Gravity.CENTER, 0, 0)

        toast.show()
    }
}
