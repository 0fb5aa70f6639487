/*
 * Stateless helpers backed by SPUtils preferences, plus text-span and system-settings helpers. The
 * keys day_time and download_kan_num form a per-day counter. resetDailyIfNeeded stamps the current
 * date and zeroes the count when the date changes. consumeKanChance raises the count until it
 * reaches the quota parsed from download_num, and it only succeeds when day_time already holds
 * today, so resetDailyIfNeeded must run on a new day first. highlightKeyword escapes the keyword
 * with escapeRegex and marks every literal match with BookSearchStyleSpan.
 */
package com.jalrilio.duanju.other

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SPUtils
import com.jalrilio.duanju.app.AppApplication
import com.hjq.base.R

import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.TimeZone
import java.util.regex.Matcher
import java.util.regex.Pattern

object AppUtils {

    /**
     * 重置每日计数器（如果需要）
     */
    fun resetDailyIfNeeded() {
        // The stored date is compared as a string; any mismatch saves today and zeroes the used
        // count, while the quota in download_num is left as it is.
        val currentDate = DateUtil.getCurrentDate()
        if (currentDate != getDayTime()) {
            saveDayTime()
            SPUtils.getInstance().put("download_kan_num", 0)
        }
    }

    fun getDayTime(): String {
        return SPUtils.getInstance().getString("day_time", "")
    }

    fun saveDayTime() {
        SPUtils.getInstance().put("day_time", DateUtil.getCurrentDate())
    }

    /**
     * 使用一次下载机会
     */
    fun consumeKanChance(): Boolean {
        val currentDate = DateUtil.getCurrentDate()
        if (currentDate == getDayTime()) {
            // Despite its name, remaining holds the number already used today, and number is the
            // quota minus that. Example: download_num "3" with download_kan_num 2 gives 1, so the
            // count becomes 3 and true is returned; the next call gets 0 and returns false.
            val remaining = getDownloadKanNum()
            val number = getDownloadNum() - remaining
            if (number > 0) {
                SPUtils.getInstance().put("download_kan_num", remaining + 1)
                return true
            }
            return false
        }
        // On a different day the count is zeroed but day_time is not updated, so calls keep
        // returning false until resetDailyIfNeeded or saveDayTime stores today.
        SPUtils.getInstance().put("download_kan_num", 0)
        return false
    }

    /**
     * 计算巴西时间距离次日 0 点剩余的秒数
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun getSecondsUntilMidnight(): Int {
        // Uses the São Paulo zone regardless of the device's default zone; java.time needs API 26.
        val brazilZone = ZoneId.of("America/Sao_Paulo")
        val now = ZonedDateTime.now(brazilZone)

        // 明天的 0:00:00
        val midnight = now.toLocalDate()
            .atTime(23, 59, 59)
            .atZone(brazilZone)
            .plusSeconds(1)  // ✅ 真正的“第二天0点”

        // Only whole seconds are returned and the fraction is dropped, e.g. 22:30:00.700 gives
        // 5399.
        val duration = Duration.between(now, midnight)

        return duration.seconds.toInt()
    }


    /**
     * Uses the same zone as getSecondsUntilMidnight but through Calendar, so it also runs below
     * API 26. It sums today's elapsed milliseconds from the time fields and subtracts them from a
     * fixed 24-hour day; 86,400,000 fits in an Int. Integer division truncates, so 23:59:59.500
     * gives 0 and 00:00:00.000 gives 86400.
     */
    fun getSecondsLeftInDay(): Int {
        val tz = TimeZone.getTimeZone("America/Sao_Paulo")
        val cal = Calendar.getInstance(tz)

        val hour = cal.get(Calendar.HOUR_OF_DAY)
        val minute = cal.get(Calendar.MINUTE)
        val second = cal.get(Calendar.SECOND)
        val millisecond = cal.get(Calendar.MILLISECOND)

        val totalToday = hour * 3600 * 1000 +
                minute * 60 * 1000 +
                second * 1000 +
                millisecond

        val dayMillis = 24 * 3600 * 1000

        return (dayMillis - totalToday) / 1000
    }

    /**
     * Holds the chances used today; consumeKanChance writes it and resetDailyIfNeeded zeroes it.
     */
    fun getDownloadKanNum(): Int {
        return SPUtils.getInstance().getInt("download_kan_num", 0)
    }



    // ====== 特殊处理的 Span 类（继承 StyleSpan 并重写 updateDrawState）======
    class BookSearchStyleSpan(style: Int) : StyleSpan(style) {

        /**
         * The color comes from the application instance, so no view context is needed.
         * highlightKeyword passes Typeface.NORMAL as the StyleSpan style, so the super call adds
         * no further typeface style.
         */
        override fun updateDrawState(ds: TextPaint) {
            // 1. 设置文本为加粗（不依赖系统 Typeface.BOLD）
            ds.setFakeBoldText(true)

            // 2. 设置文本颜色为红色
            ds.color = ContextCompat.getColor(AppApplication.getInstance(), R.color.red)

            // 3. 调用父类方法（确保其他样式逻辑正常执行）
            super.updateDrawState(ds)
        }

        // 测量时同样按加粗计算宽度
        override fun updateMeasureState(paint: TextPaint) {
            paint.setFakeBoldText(true)
            super.updateMeasureState(paint)
        }
    }

    fun getPlayerPoolNum(): Int {
        // Falls back to 3 when the key was never written.
        return SPUtils.getInstance().getInt("player_pool_num",3)
    }


    /**
     * 格式化数字，例如：
     * 1200 -> 1K
     * 52000 -> 52K
     */
    fun formatCount(count: Int): String {
        // Integer division truncates rather than rounds: 1_999 gives "1K" and 1_500_000 gives
        // "1M", while 999 and negative values come back as plain digits.
        return when {
            count >= 1_000_000 -> "${count / 1_000_000}M"
            count >= 1_000 -> "${count / 1_000}K"
            else -> "$count"
        }
    }

    fun getDownloadNum(): Int {
        // The value is stored as a string and parsed, so it must be a decimal integer; a missing
        // key falls back to "0".
        return SPUtils.getInstance().getString("download_num","0").toInt()
    }


    fun setCollectionAdLookNum(collectionAdLookNum: Int) {
        SPUtils.getInstance().put("collection_ad_look_num", collectionAdLookNum)
    }

    fun decrementCollectionAdLook(): Unit {
        // No lower bound is applied; each call subtracts one from whatever is stored.
        val remaining = SPUtils.getInstance().getInt("collection_ad_look_num",)
        SPUtils.getInstance().put("collection_ad_look_num", remaining - 1)
    }

    fun getRemainingCollectionAd(): Int {
        // Total minus looks, with no clamping, e.g. 5 and 2 give 3.
        return SPUtils.getInstance().getInt("collection_ad_num") - SPUtils.getInstance().getInt("collection_ad_look_num")
    }

    fun getAdUnlockNumNew(): Int {
        return SPUtils.getInstance().getInt("ad_unlock_num_new")
    }

    fun isGoldTopShow(): Boolean {
        // The value is stored as a string and parsed as an Int; any value other than 2 means
        // shown.
        return SPUtils.getInstance().getString("is_gold_top_show").toInt() != 2
    }





    fun buildPriceSpan(text: String): SpannableString { //价格高亮显示
        // Input must parse as a Double; a zero or negative price yields an empty span.
        if (text.toDouble() <= 0.0) {
            return SpannableString("")
        }
        // A dot at index 0, or no dot at all, takes the single-size branch. Otherwise the integer
        // part gets 40 px and the dot with its decimals 27 px, e.g. "12.50" has 40 on "12" and 27
        // on ".50".
        val dotIndex = text.indexOf('.')
        val length = text.length
        val spannable = SpannableString(text)
        if (dotIndex > 0 && length > 0) {
            spannable.setSpan(
                AbsoluteSizeSpan(40),
                0,
                dotIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(
                AbsoluteSizeSpan(27),
                dotIndex,
                length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        } else {
            spannable.setSpan(
                AbsoluteSizeSpan(40),
                0,
                length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return spannable
    }

    /**
     * 高亮搜索结果中的关键词
     * @param text 原始文本
     * @param keyword 要高亮的关键词
     * @return 包含高亮信息的 SpannableString
     */
    fun highlightKeyword(text: String, keyword: String): SpannableString {
        val spannableString = SpannableString(text)

        // Both strings are escaped so the containment check compares like with like. The escaped
        // keyword is then compiled, so it matches literally: "a.b" becomes a\.b and matches only
        // the text "a.b".
        val escapeRegex = escapeRegex(keyword)!!
        val escapeRegex1 = escapeRegex(text)!!

        // 如果没有匹配，返回普通 SpannableString
        if (!escapeRegex1.contains(escapeRegex) || TextUtils.isEmpty(escapeRegex)) {
            return spannableString
        }
        // Any exception while compiling or matching is caught, and spans set before it stay in
        // place.
        try {
            // 编译正则表达式
            val pattern: Pattern = Pattern.compile(escapeRegex)
            // The matcher runs over the original text, so match offsets index spannableString
            // directly.
            val matcher: Matcher = pattern.matcher(spannableString)

            // 循环处理所有匹配的关键词
            while (matcher.find()) {
                val start: Int = matcher.start()
                val end: Int = matcher.end()

                // 创建并应用样式
                val boldSpan = BookSearchStyleSpan(Typeface.NORMAL)
                // A new span instance is created per match, because setting an instance already
                // attached would move it instead of adding another.
                spannableString.setSpan(
                    boldSpan,
                    start,
                    end,
                    SPANNABLE_FLAG
                )
            }
        } catch (e: Exception) {
        }

        return spannableString
    }

    // 转义正则表达式中的特殊字符
    fun escapeRegex(keyword: String): String? {
        // Empty input comes back unchanged. Each of \ $ ( ) * + . [ ? ^ { } | ] gets a backslash
        // before it through $0, the whole match, e.g. "1+1" becomes "1\+1".
        if (TextUtils.isEmpty(keyword)){return keyword}
        val escapedText = keyword.replace(Regex("[\\\\\$()*+.\\[?^{}|\\]]"), "\\\\$0")
        return escapedText
    }

    fun openNotificationSettings(context: Context?) {
        // A null context does nothing.
        if (context == null) return
        val intent = Intent()
        try {
            // On O and later the package goes in EXTRA_APP_PACKAGE; below that the same action
            // carries "app_package" and "app_uid" extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            // If starting the activity throws, the same Intent is reused for the app details
            // screen with a package URI; the earlier extras remain on it.
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }
    }

    fun isNotificationEnabled(context: Context): Boolean {
        // Reports the app-level notification switch through NotificationManagerCompat.
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    fun isAlphanumeric(str:String):Boolean{
        // Accepts ASCII letters and digits only and needs at least one character, so "" and "é"
        // give false.
        return str.matches(Regex("^[a-z0-9A-Z]+$"))
    }




    /**
     * Exclusive at both ends, so text inserted at a match's edge is not absorbed into the
     * highlight.
     */
    private const val SPANNABLE_FLAG: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
}
