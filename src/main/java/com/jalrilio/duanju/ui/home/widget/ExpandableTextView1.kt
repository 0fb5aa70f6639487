/*
 * A TextView that cuts long text to a set number of lines, ending in "... " plus a clickable
 * expand label, and shows the full text plus a clickable collapse label when expanded. Any text or
 * setting change calls updateText, which first shows the plain full text and then posts
 * updateCollapsedState, so the line count is read after layout. If there are more lines than
 * allowed, collapse builds both spanned versions and shows the collapsed one. Taps on a span call
 * toggleExpanded, which swaps between the two stored versions.
 */
package com.jalrilio.duanju.ui.home.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.jalrilio.duanju.R
import com.jalrilio.duanju.other.StatsUtil
import kotlin.jvm.JvmOverloads

/**
 * 简化版可展开文本视图（仅逻辑展开，无动画）
 */
class ExpandableTextView1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The source for both built versions; only setText and setFullText change it, and internal
     * display calls go through super.setText so the spanned versions never replace it.
     */
    private var fullText: CharSequence = text ?: ""
    /**
     * Both versions are rebuilt only in collapse(); until then, toggling shows the last versions
     * that were built.
     */
    var collapsedText: CharSequence = ""
    var expandedText: CharSequence = ""
    private var maxLinesCollapsed = 2
    var expandText = "展开"
    var collapseText = "收起"
    private var linkColor = Color.BLUE

    // 状态标志
    var isExpanded = false

    /**
     * Attributes are read first, so the defaults in the fields are replaced before the view is set
     * up.
     */
    init {
        parseAttributes(attrs)
        initView()
    }

    fun setFullText(fullText: String) {
        this.fullText = fullText
        updateText()
    }

    /**
     * Every outside setText records the new full text and re-runs the collapse check.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        fullText = text ?: ""
        super.setText(text, type)
        updateText()
    }

    /**
     * 设置最大折叠行数
     */
    fun setMaxLinesCollapsed(lines: Int) {
        maxLinesCollapsed = lines
        updateText()
    }

    /**
     * 设置展开/收起的文案
     */
    fun setToggleTexts(expandText: String, collapseText: String) {
        this.expandText = expandText
        this.collapseText = collapseText
        updateText()
    }

    /**
     * 设置链接颜色
     */
    fun setLinkColor(color: Int) {
        linkColor = color
        updateText()
    }

    // 初始化视图
    private fun initView() {
        // LinkMovementMethod is needed for ClickableSpan to receive taps, and the transparent
        // highlight hides the press background.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }

    // 解析自定义属性
    private fun parseAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ExpandableTextView1)

            maxLinesCollapsed = typedArray.getInt(R.styleable.ExpandableTextView1_maxLinesCollapsed, 2)
            expandText = typedArray.getString(R.styleable.ExpandableTextView1_expandText) ?: "展开"
            collapseText = typedArray.getString(R.styleable.ExpandableTextView1_collapseText) ?: "收起"
            linkColor = typedArray.getColor(R.styleable.ExpandableTextView1_linkColor, Color.BLUE)

            // A TypedArray must be recycled after use.
            typedArray.recycle()
        }
    }

    // 更新文本显示
    private fun updateText() {
        // Empty text skips collapse handling, so the view keeps whatever super.setText showed.
        if (fullText.isEmpty()) return
        // The full text is laid out first, so the line count that the posted updateCollapsedState
        // reads is the full text's.
        super.setText(fullText, BufferType.NORMAL)

        // 延迟执行以确保布局初始化
        post { updateCollapsedState() }
    }

    // 更新折叠状态文本
    private fun updateCollapsedState() {
        // Before the first layout there is no Layout, and nothing changes.
        val layout = layout ?: return

        // 检查是否需要显示折叠状态
        if (layout.lineCount > maxLinesCollapsed) {
            collapse()
        } else {
            // Text within the limit is shown as is, with no label, and counts as expanded.
            isExpanded = true
            super.setText(fullText, BufferType.NORMAL)
        }
    }

    // 切换展开/收起状态
    fun toggleExpanded() {
        isExpanded = !isExpanded
        if (isExpanded) {
            showExpandedText()
        } else {
            showCollapsedText()
        }
    }

    /**
     * Shows the last built collapsedText, which is empty if collapse has never run.
     */
    fun showCollapsedText() {
        super.setText(collapsedText, TextView.BufferType.SPANNABLE)
    }

    // 显示完整文本（展开状态）
    private fun showExpandedText() {
        super.setText(expandedText, BufferType.SPANNABLE)
    }

    fun collapse() {
        val layout = layout ?: return
        // getLineEnd gives the character offset after the last allowed line, so maxLinesCollapsed
        // must be at least 1. The cut keeps lineEnd - expandText.length - 3 characters, never
        // below 0. Example: lineEnd 40 with "展开" keeps 35 characters, and adding "... 展开" gives
        // 41.
        val lineEnd = layout.getLineEnd(maxLinesCollapsed - 1)

        // 构建折叠状态文本
        collapsedText = buildCollapsedText(fullText.subSequence(0, (lineEnd - expandText.length - 3).coerceAtLeast(0)).toString())
        expandedText = buildExpandedText(fullText.toString())
        // Collapsing always resets to the collapsed state, whatever the state was before.
        isExpanded = false
        showCollapsedText()
    }

    // 构建折叠状态文本
    private fun buildCollapsedText(text: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(text)
        builder.append("... ")
        builder.append(expandText)

        // 设置展开链接样式
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The click is logged before the state flips.
                StatsUtil.logViewClick(widget)
                toggleExpanded() // 展开文本
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = linkColor
                // The link color is applied and the default link underline is removed.
                ds.isUnderlineText = false
            }
        }, builder.length - expandText.length, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return builder
    }

    // 构建展开状态文本
    private fun buildExpandedText(text: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(text)
        builder.append(" ")
        builder.append(collapseText)

        // 设置收起链接样式
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                StatsUtil.logViewClick(widget)
                toggleExpanded() // 收起
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = linkColor
                ds.isUnderlineText = false
            }
        }, builder.length - collapseText.length, builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return builder
    }
}
