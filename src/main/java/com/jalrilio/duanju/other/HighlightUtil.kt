/*
 * Colors every case-insensitive occurrence of a keyword within a text and sets the result on a
 * TextView.
 */
package com.jalrilio.duanju.other

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import java.util.Locale

object HighlightUtil {
    fun highlightText(textView: TextView?, fullText: String?, keyword: String?, color: Int) {
        // Null text, or a null or empty keyword, sets plain text instead, with null text becoming
        // an empty string; a null TextView does nothing.
        if (textView == null || fullText == null || keyword == null || keyword.isEmpty()) {
            textView?.text = fullText.orEmpty()
            return
        }

        val spannable = SpannableStringBuilder(fullText)
        val lowerFullText = fullText.lowercase(Locale.getDefault())
        val lowerKeyword = keyword.lowercase(Locale.getDefault())

        var startIndex = lowerFullText.indexOf(lowerKeyword)
        while (startIndex >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(color),
                startIndex,
                startIndex + keyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The search resumes after each match, so matches never overlap: keyword "aa" in "aaa"
            // colors only indexes 0 to 1.
            startIndex = lowerFullText.indexOf(lowerKeyword, startIndex + keyword.length)
        }

        textView.text = spannable
    }
}
