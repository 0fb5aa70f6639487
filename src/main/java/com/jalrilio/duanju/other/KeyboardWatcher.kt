/*
 * Watches soft-keyboard changes on an activity's decor view; attach is the only way to create one.
 */
package com.jalrilio.duanju.other

import android.app.Activity
import android.view.View
import com.jalrilio.duanju.widget.softkeyboard.SoftKeyboardStateWatcher

/**
 *    desc   : 软键盘弹出 / 收起监听（监听 Activity 的窗口根布局）
 */
class KeyboardWatcher private constructor(view: View) : SoftKeyboardStateWatcher(view) {

    /** 软键盘状态监听 */
    interface SoftKeyboardStateListener : SoftKeyboardStateWatcher.SoftKeyboardStateListener

    /** 当前监听器，替换时移除旧的 */
    var listener: SoftKeyboardStateWatcher.SoftKeyboardStateListener? = null
        set(value) {
            // Removing the previous listener first keeps at most one listener registered through
            // this property; assigning null just detaches it.
            field?.let { removeListener(it) }
            field = value
            value?.let { addListener(it) }
        }

    companion object {

        fun attach(activity: Activity): KeyboardWatcher {
            return KeyboardWatcher(activity.window.decorView)
        }
    }
}
