package com.jalrilio.duanju.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.jalrilio.duanju.R
import com.hjq.base.BaseDialog

/**
 *    desc   : 通用对话框：标题 + 自定义内容 + 取消/确定按钮（R.layout.ui_dialog）
 */
class CommonDialog {

    /**
     * Subclasses put their content into ll_ui_container with setCustomView, or replace the whole
     * layout with setContentView; either way the tv_ui_confirm / tv_ui_cancel views of the current
     * layout report to onClick.
     */
    @Suppress("UNCHECKED_CAST")
    open class Builder<B : Builder<B>>(context: Context) : BaseDialog.Builder<B>(context) {

        init {
            setContentView(R.layout.ui_dialog)
        }

        override fun setContentView(view: View): B {
            super.setContentView(view)
            setOnClickListener(R.id.tv_ui_confirm, R.id.tv_ui_cancel)
            return this as B
        }

        /**
         * 设置自定义内容布局（加到标题和按钮之间）
         */
        fun setCustomView(@LayoutRes id: Int): B {
            val container: ViewGroup? = findViewById(R.id.ll_ui_container)
            LayoutInflater.from(context).inflate(id, container, true)
            return this as B
        }

        fun setTitle(@StringRes id: Int): B {
            return setTitle(getString(id))
        }

        /** The title view shows only while a title is set. */
        fun setTitle(text: CharSequence?): B {
            findViewById<TextView>(R.id.tv_ui_title)?.apply {
                this.text = text
                visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
            }
            return this as B
        }

        fun setConfirm(@StringRes id: Int): B {
            return setConfirm(getString(id))
        }

        fun setConfirm(text: CharSequence?): B {
            findViewById<TextView>(R.id.tv_ui_confirm)?.text = text
            return this as B
        }

        fun setCancel(@StringRes id: Int): B {
            return setCancel(getString(id))
        }

        /** An empty or null text hides the cancel button together with the divider before confirm. */
        fun setCancel(text: CharSequence?): B {
            val visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.tv_ui_cancel)?.apply {
                this.text = text
                this.visibility = visibility
            }
            (DividerLineLookup(this).invoke() as View?)?.visibility = visibility
            return this as B
        }

        /**
         * Closes the dialog before a button's listener runs.
         */
        fun autoDismiss() {
            dismiss()
        }
    }
}
