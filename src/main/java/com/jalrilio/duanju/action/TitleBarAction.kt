/*
 * Gives a page default title-bar handling: it is itself the OnTitleBarListener, with click
 * callbacks that do nothing until overridden. Each setter and getter works on whatever
 * getTitleBar() returns, doing nothing or returning null when that is null. The resource-id
 * overloads turn an id into a string or drawable through the title bar's context and then set it.
 * obtainTitleBar is a depth-first search an implementer can use to find the bar inside its layout.
 */
package com.jalrilio.duanju.action

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 *    desc   : 标题栏意图
 */
interface TitleBarAction : OnTitleBarListener {

    /**
     * 获取标题栏对象
     */
    fun getTitleBar(): TitleBar?

    /**
     * 左项被点击
     */
    override fun onLeftClick(view: View) {}

    /**
     * 标题被点击
     */
    override fun onTitleClick(view: View) {}

    /**
     * 右项被点击
     */
    override fun onRightClick(view: View) {}

    /**
     * 设置标题栏的左标题
     */
    fun setLeftTitle(@StringRes id: Int) {
        // The string is looked up only when a title bar exists, using that bar's context.
        getTitleBar()?.let { it.setLeftTitle(it.context.getString(id)) }
    }

    fun setLeftTitle(text: CharSequence?) {
        getTitleBar()?.setLeftTitle(text)
    }

    fun getLeftTitle(): CharSequence? {
        return getTitleBar()?.leftTitle
    }

    /**
     * 设置标题栏的右标题
     */
    fun setRightTitle(@StringRes id: Int) {
        getTitleBar()?.let { it.setRightTitle(it.context.getString(id)) }
    }

    fun setRightTitle(text: CharSequence?) {
        getTitleBar()?.setRightTitle(text)
    }

    fun getRightTitle(): CharSequence? {
        return getTitleBar()?.rightTitle
    }

    /**
     * 设置标题栏的左图标
     */
    fun setLeftIcon(@DrawableRes id: Int) {
        // The drawable is loaded only when a title bar exists; an id that cannot be resolved never
        // reaches this lookup without a bar.
        getTitleBar()?.let { it.setLeftIcon(ContextCompat.getDrawable(it.context, id)) }
    }

    fun setLeftIcon(drawable: Drawable?) {
        getTitleBar()?.setLeftIcon(drawable)
    }

    fun getLeftIcon(): Drawable? {
        return getTitleBar()?.leftIcon
    }

    /**
     * 设置标题栏的右图标
     */
    fun setRightIcon(@DrawableRes id: Int) {
        getTitleBar()?.let { it.setRightIcon(ContextCompat.getDrawable(it.context, id)) }
    }

    fun setRightIcon(drawable: Drawable?) {
        getTitleBar()?.setRightIcon(drawable)
    }

    fun getRightIcon(): Drawable? {
        return getTitleBar()?.rightIcon
    }

    /**
     * 递归获取 ViewGroup 中的 TitleBar 对象
     */
    fun obtainTitleBar(group: View?): TitleBar? {
        // Any view that is not a ViewGroup, null included, has no children to search, so the
        // result is null.
        if (group !is ViewGroup) {
            return null
        }
        // Each child is checked itself and then searched in depth before the next sibling is
        // tried, so the first bar in layout order wins; e.g. a bar nested inside child 0 is found
        // before a bar that is child 1.
        for (i in 0 until group.childCount) {
            val view = group.getChildAt(i)
            if (view is TitleBar) {
                return view
            }
            val titleBar = obtainTitleBar(view)
            if (titleBar != null) {
                return titleBar
            }
        }
        return null
    }
}
