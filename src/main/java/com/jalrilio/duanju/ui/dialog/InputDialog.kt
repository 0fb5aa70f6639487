/*
 * Provides a confirm/cancel dialog with a single text field, built on CommonDialog.Builder with a
 * custom layout. The setters fill in the hint and the initial text and return the Builder for
 * chaining. On confirm, the OnListener receives the field's text, or an empty string when the
 * field is missing. Pressing the keyboard's Done action runs the same path as tapping confirm.
 * Showing the dialog logs a view event and opens the soft keyboard after a delay, and dismissing
 * it logs a hidden event.
 */
package com.jalrilio.duanju.ui.dialog

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.StringRes
import com.jalrilio.duanju.R
import com.jalrilio.duanju.aop.SingleClick
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.other.StatsUtil
import com.hjq.base.BaseDialog
import com.hjq.widget.view.RegexEditText

/**
 *    desc   : 输入对话框
 */
class InputDialog {

    interface OnListener {

        /**
         * 输入对话框确认监听
         */
        fun onConfirm(dialog: BaseDialog?, content: String)

        /**
         * 输入对话框取消监听
         */
        fun onCancel(dialog: BaseDialog?) {}
    }

    class Builder(context: Context) : CommonDialog.Builder<Builder>(context), BaseDialog.OnShowListener, BaseDialog.OnDismissListener, TextView.OnEditorActionListener {

        /**
         * The lookup is nullable so every setter still works if the layout lacks the field; each
         * use goes through the safe-call operator.
         */
        val inputView by lazy { findViewById<RegexEditText?>(R.id.tv_input_message) }

        /** 监听器对象  */
        private var listener: OnListener? = null

        init {
            setCustomView(R.layout.input_dialog)

            inputView?.setOnEditorActionListener(this)

            setOnShowListener(this)
            setOnDismissListener(this)
        }

        /**
         * 设置提示
         */
        fun setHintText(text: CharSequence?): Builder {
            inputView?.hint = text
            return this
        }

        fun setHintRes(@StringRes id: Int): Builder {
            setHintText(getString(id))
            return this
        }

        /**
         * 设置初始文本
         */
        fun setMessageTextRes(@StringRes id: Int): Builder {
            setMessageText(getString(id))
            return this
        }

        /**
         * Focus and cursor only move for non-empty text: setting "abc" gives a length of 3 and
         * places the cursor after the c.
         */
        fun setMessageText(text: CharSequence?): Builder {
            inputView?.setText(text)
            // 将光标设置到最后一个字符的后面
            if (!inputView?.text.isNullOrEmpty()) {
                val count: Int = inputView?.text?.length ?: 0
                inputView?.requestFocus()
                inputView?.setSelection(count)
            }
            return this
        }

        fun setInputText(text: String?): Builder {
            inputView?.setTextWithCursorAtEnd(text)
            return this
        }

        fun setListener(listener: OnListener?): Builder {
            this.listener = listener
            return this
        }

        /**
         * Confirm and cancel each call autoDismiss before notifying the listener, so the text is
         * read after that call; any other view id does nothing.
         */
        @SingleClick
        override fun onClick(view: View) {
            StatsUtil.logViewClick(view)
            when (view.id) {
                R.id.tv_ui_confirm -> {
                    autoDismiss()
                    if (listener != null) {
                        listener!!.onConfirm(dialog, inputView?.text?.toString() ?: "")
                    }
                }

                R.id.tv_ui_cancel -> {
                    autoDismiss()
                    if (listener != null) {
                        listener!!.onCancel(dialog)
                    }
                }

                else -> {}
            }
        }

        /**
         * [TextView.OnEditorActionListener]
         */
        override fun onEditorAction(
            v: TextView?, actionId: Int,
            event: KeyEvent?
        ): Boolean {
            // Only IME_ACTION_DONE is consumed; returning false for other actions leaves them to
            // the editor's default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val confirmView = findViewById<View>(R.id.tv_ui_confirm)
                if (confirmView != null) {
                    onClick(confirmView)
                }
                return true
            }
            return false
        }

        /**
         * [OnShowListener]
         */
        override fun onShow(dialog: BaseDialog?) {
            val activity = context as? AppActivity
            if (activity != null) {
                StatsUtil.logUserFunnelAction(activity, "view", (dialog?.javaClass ?: Builder::class.java).simpleName)
            }

            // 延迟弹出软键盘
            postDelayed({
                          // This runs 500 ms after onShow and is scheduled whether or not the
                          // stats event above was logged.
                          showKeyboard(inputView)
                      }, 500)
        }

        /**
         * [OnDismissListener]
         */
        override fun onDismiss(dialog: BaseDialog?) {
            val activity = context as? AppActivity ?: return
            StatsUtil.logUserFunnelAction(activity, "hidden", (dialog?.javaClass ?: Builder::class.java).simpleName)
        }
    }
}
