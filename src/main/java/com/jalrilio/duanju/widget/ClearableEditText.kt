/*
 * Edit text that shows a clear icon at the end while focused and non-empty, and empties the field
 * when that icon is tapped. It listens to its own text: focus changes and text changes both run
 * updateClearIcon, which replaces only the end compound drawable. ignoreTextChange suspends the
 * refresh on text changes.
 */
package com.jalrilio.duanju.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.jalrilio.duanju.R

/**
 *    desc   : 带清除按钮的输入框：获得焦点且有内容时右侧显示清除图标，点击清空
 */
class ClearableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr), TextWatcher {

    /** 为 true 时文本变化不刷新清除图标 */
    var ignoreTextChange = false

    /**
     * Bounds are set once here because setCompoundDrawablesRelative draws with the drawable's
     * existing bounds. It is declared above init, so it is set before init calls updateClearIcon.
     */
    private val clearDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.delete_ic)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    init {
        addTextChangedListener(this)
        updateClearIcon()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClearIcon()
    }

    private fun updateClearIcon() {
        val show = isFocused && !text.isNullOrEmpty()
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(drawables[0], drawables[1], if (show) clearDrawable else null, drawables[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[2]
        if (icon != null && event.action == MotionEvent.ACTION_UP) {
            // 点在清除图标上时清空内容
            val iconStart = width - paddingEnd - icon.bounds.width()
            if (event.x >= iconStart) {
                setText("")
                // The release is consumed and not passed to the base handler; setText then
                // triggers afterTextChanged, which hides the icon.
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (!ignoreTextChange) {
            updateClearIcon()
        }
    }
}
