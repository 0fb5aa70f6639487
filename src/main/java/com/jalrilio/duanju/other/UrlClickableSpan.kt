/*
 * Opens its url with an ACTION_VIEW intent from the TextView's context when the span is tapped.
 */
package com.jalrilio.duanju.other

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 *    desc   : 文本中网址的点击：用浏览器打开该网址
 */
class UrlClickableSpan(private val url: String, private val textView: TextView) : ClickableSpan() {

    override fun onClick(widget: View) {
        // NEW_TASK lets the start succeed even when that context is not an activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        textView.context.startActivity(intent)
    }
}
