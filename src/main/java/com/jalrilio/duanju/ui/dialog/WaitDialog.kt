/*
 * Builds a waiting dialog on BaseDialog.Builder: init sets the layout and toast animation and
 * turns off cancelling by back key or outside touch, and both setters return the builder so calls
 * can be chained.
 */
package com.jalrilio.duanju.ui.dialog

import android.content.Context

import androidx.annotation.StringRes

import com.jalrilio.duanju.R
import com.hjq.base.BaseDialog

/**
 *    desc   : 等待对话框
 */
class WaitDialog {
    class Builder(context: Context) :
        BaseDialog.Builder<Builder?>(context){

        init {
            // 设置布局
            setContentView(R.layout.wait_dialog)
            // 设置动画样式
            setAnimStyle(android.R.style.Animation_Toast)
            // 设置是否能按返回键取消
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        fun setWaitMessage(message: CharSequence?): Builder {
            return this
        }

        fun setTitleResource(@StringRes id: Int): Builder {
            getString(id)
            return this
        }
    }
}
