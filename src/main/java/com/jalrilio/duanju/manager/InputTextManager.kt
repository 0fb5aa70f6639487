/*
 * Enables a submit view only while every registered text field is non-empty. Build with with(),
 * add the fields and the submit view, then call start. start attaches this watcher to each field
 * and sets the initial state, and each later text change recomputes it.
 */
package com.jalrilio.duanju.manager

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import android.view.View

/**
 *    desc   : 输入框联动：所有输入框都有内容时提交按钮才可用
 */
class InputTextManager private constructor(private val activity: Activity) : TextWatcher {

    companion object {

        fun with(activity: Activity): InputTextManager {
            return InputTextManager(activity)
        }
    }

    private val views = ArrayList<TextView>()

    private var submitView: View? = null

    /**
     * 添加需要有内容的输入框（null 忽略）
     */
    fun addEditText(view: TextView?): InputTextManager {
        view?.let { views.add(it) }
        return this
    }

    /**
     * 设置跟随输入框状态的提交按钮
     */
    fun setSubmitView(view: View): InputTextManager {
        submitView = view
        return this
    }

    /**
     * 开始监听输入框，并立即刷新一次按钮状态
     */
    fun start(): InputTextManager {
        views.forEach { it.addTextChangedListener(this) }
        notifyChanged()
        return this
    }

    /**
     * 所有输入框都有内容时按钮可用
     */
    fun notifyChanged() {
        // With no fields, all returns true, so the button is enabled. With no submit view, nothing
        // happens. Fields added after start are checked but not watched.
        submitView?.isEnabled = views.all { it.text.isNotEmpty() }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        notifyChanged()
    }
}
