/*
 * Builds the small corner label for a video card as a SpannableString. A vod_total of 1 shows the
 * score with its whole part and decimal part at separate sizes. A vod_total above 1 shows the
 * update-to text plus the count, and anything else gives empty text that hasText reports as false.
 */
package com.jalrilio.duanju.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppApplication
import com.jalrilio.duanju.http.api.VodDataBean
import java.util.Locale

object MovieCornerTextHelper {

    /**
     * integerSize and decimalSize are in dp, because each AbsoluteSizeSpan is created with dip set
     * to true.
     */
    fun buildCornerText(
        data: VodDataBean,
        integerSize: Int,
        decimalSize: Int
    ): SpannableString {
        return when {
            data.vod_total == 1 -> buildScoreText(data.vod_douban_score, integerSize, decimalSize)
            data.vod_total > 1 -> SpannableString(AppApplication.getInstance().getString(R.string.vod_update_to) + " " + data.vod_total)
            else -> SpannableString("")
        }
    }

    /**
     * Returns false for both null and empty input.
     */
    fun hasText(sequence: CharSequence?): Boolean = !TextUtils.isEmpty(sequence)

    fun buildScoreText(
        score: Double,
        integerSize: Int,
        decimalSize: Int
    ): SpannableString {
        // Zero and negative scores give empty text. NaN is not caught here, because NaN <= 0.0 is
        // false.
        if (score <= 0.0) {
            return SpannableString("")
        }

        // Locale.US forces a dot as the decimal separator, so indexOf('.') finds it in any device
        // locale. For example, 7.86 becomes "7.9" with dotIndex 1, so "7" gets integerSize and
        // ".9" gets decimalSize.
        val text = String.format(Locale.US, "%.1f", score)
        val spannable = SpannableString(text)
        val dotIndex = text.indexOf('.')
        if (dotIndex > 0) {
            spannable.setSpan(
                AbsoluteSizeSpan(integerSize, true),
                0,
                dotIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(
                AbsoluteSizeSpan(decimalSize, true),
                dotIndex,
                text.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        } else {
            // Reached when the text has no dot, such as "NaN" or "Infinity", and then the whole
            // text takes integerSize.
            spannable.setSpan(
                AbsoluteSizeSpan(integerSize, true),
                0,
                text.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return spannable
    }
}
