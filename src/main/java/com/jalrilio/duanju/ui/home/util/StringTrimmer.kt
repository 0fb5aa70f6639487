/*
 * Turns null into empty and strips surrounding whitespace plus all trailing commas, e.g. " a,b,, "
 * gives "a,b".
 */
package com.jalrilio.duanju.ui.home.util

/**
 * 拼接后的字符串整理：去掉首尾空白和末尾多余的分隔逗号，例如 "a,b," → "a,b"
 */
object StringTrimmer {

    @JvmStatic
    fun trim(text: String?): String {
        return text?.trim()?.trimEnd(',')?.trim() ?: ""
    }
}
